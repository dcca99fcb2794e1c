/*
 * Holds one numbered chunk of bytes and a flag marking it final; all three fields are set once, in
 * the constructor.
 */
package app.packets;

public final class Packet {
   public final int sequence;
   public final byte[] payload;
   public final boolean isFinal;

   public Packet(int sequence, boolean isFinal, byte[] payload) {
      super();
      this.sequence = sequence;
      this.payload = payload;
      this.isFinal = isFinal;
   }
}
