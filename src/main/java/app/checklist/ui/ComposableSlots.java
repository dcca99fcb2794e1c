package app.checklist.ui;

/**
 * Composable lambdas built from SingletonEffect and SlotContent.
 */
public abstract class ComposableSlots {

    public static final androidx.compose.runtime.internal.ComposableLambda slotOne;

    public static final androidx.compose.runtime.internal.ComposableLambda slotTwo;


    public static final androidx.compose.runtime.internal.ComposableLambda slotThree;

    public static final androidx.compose.runtime.internal.ComposableLambda slotFour;


    static {
        // The numbers are fixed keys that tell the slots apart and must stay stable between
        // builds; false marks each slot as not tracking changes.
        // LazyItemContent's slots are ComposableLambdas already (the Compose compiler wraps them);
        // wrapped again, the outer one's arity-3 call fails on the inner.
        slotOne = new androidx.compose.runtime.internal.ComposableLambdaImpl(1618393804, false, SingletonEffect.INSTANCE);
        slotTwo = (androidx.compose.runtime.internal.ComposableLambda) (Object) LazyItemContent.SPACER_BEFORE;
        slotThree = (androidx.compose.runtime.internal.ComposableLambda) (Object) LazyItemContent.ACTION_ITEMS_HEADER;
        slotFour = (androidx.compose.runtime.internal.ComposableLambda) (Object) LazyItemContent.SPACER_AFTER;

    }

}
