package app.account;

import com.google.protobuf.G0_2;
import com.google.protobuf.S_2;

public abstract class ProtoDefaults {
    public static final S_2 defaults;

    static {
        G0_2 keyType = G0_2.INT32;
        Integer num = 0;
        G0_2 valueType = G0_2.BOOL;
        Boolean bool = Boolean.FALSE;
        defaults = new S_2(keyType, num, valueType, bool);
    }
}
