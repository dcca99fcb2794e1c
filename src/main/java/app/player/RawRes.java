/*
 * Wraps one int resource id as a value. Two instances are equal exactly when their ids match, and
 * the hash comes from the id alone, so equal instances hash alike.
 */
package app.player;

public final class RawRes {
   public final int resId;

   public RawRes(int resId) {
      super();
      this.resId = resId;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = other instanceof RawRes;
      if (other instanceof RawRes && this.resId == ((RawRes) other).resId) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.resId);
   }

   @Override
   public final String toString() {
      return B.o_2.l(new StringBuilder("RawRes(resId="), this.resId, ")");
   }
}
