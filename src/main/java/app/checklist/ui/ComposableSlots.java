package app.checklist.ui;

/**
 * Composable lambdas built from SingletonEffect and SlotContent.
 */
public abstract class ComposableSlots {

    public static final h0.b_2 slotOne;

    public static final h0.b_2 slotTwo;


    public static final h0.b_2 slotThree;

    public static final h0.b_2 slotFour;


    static {
        // The numbers are fixed keys that tell the slots apart and must stay stable between
        // builds; false marks each slot as not tracking changes.
        slotOne = new h0.b_2(1618393804, false, SingletonEffect.INSTANCE);
        slotTwo = new h0.b_2(1423752722, false, SlotContent.SPACER_BEFORE);
        slotThree = new h0.b_2(-1448030794, false, SlotContent.ACTION_ITEMS_HEADER);
        slotFour = new h0.b_2(320222537, false, SlotContent.SPACER_AFTER);

    }

}
