/*
 * Feedback value holding a reaction's id and its liked and disliked flags, with value equality
 * over all three fields.
 */
package app.model;

public final class AiReaction implements Feedback {
    public final int id;
    public final boolean liked;
    public final boolean disliked;

    public AiReaction(int id, boolean liked, boolean disliked) {
        this.id = id;
        this.liked = liked;
        this.disliked = disliked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        boolean isLiked = other instanceof AiReaction;
        boolean result = false;
        
        if (isLiked) {
            AiReaction reaction = (AiReaction) other;
            int id = reaction.id;
            
            // Two reactions are equal only when all three fields match.
            if (this.id == id && liked == reaction.liked) {
                result = disliked == reaction.disliked;
            }
        }
        
        return result;
    }

    @Override
    public final int hashCode() {
        // This equals (id·31 + hash(liked))·31 + hash(disliked). For id=1, liked=true and
        // disliked=false: (31+1231)·31+1237 = 40359.
        return Boolean.hashCode(disliked) + (Integer.hashCode(id) * 31 + Boolean.hashCode(liked)) * 31;
    }

    @Override
    public final String toString() {
        String id = Integer.toString(this.id);
        String liked = Boolean.toString(this.liked);
        String disliked = Boolean.toString(this.disliked);
        
        return "AI(id=" + id + ", liked=" + liked + ", disliked=" + disliked + ")";
    }
}
