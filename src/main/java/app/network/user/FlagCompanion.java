package app.network.user;

public final class FlagCompanion {
    public final Me.a_2 serializer() {
        // Returns a shared serializer instance rather than building a new one.
        return SubscriptionSerializer.instance;
    }
}
