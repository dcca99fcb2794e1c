/*
 * Immutable wrapper around a single boolean flag, with equality, hashing and text based only on
 * that value.
 */
package app.model;

public final class MaintenanceFlag {
    public final boolean value;

    public MaintenanceFlag(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // A null or foreign object fails `instanceof`, so it compares unequal without a separate
        // null check.
        boolean isEqual = other instanceof MaintenanceFlag;
        boolean result = false;
        
        if (isEqual) {
            MaintenanceFlag flag = (MaintenanceFlag) other;
            boolean otherValue = flag.value;
            
            if (value == otherValue) {
                result = true;
            }
        }
        
        return result;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(value);
    }

    public final String toString() {
        String valueStr = Boolean.toString(value);
        
        return "MaintenanceFlag(value=" + valueStr + ")";
    }
}
