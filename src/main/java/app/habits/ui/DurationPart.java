/*
 * Zero-argument function that derives one value from a stored amount, chosen by unit. Cases 0 and
 * 1 both wrap we.b_2.k(amount, we.d_2.SECONDS) in an f0_2. The other cases treat the amount as
 * seconds and return one component.
 */
package app.habits.ui;

import Z.f0_2;

public final class DurationPart implements ne.a_2 {
    public final int unit;
    public final long amount;

    public DurationPart(int unit, long amount) {
        this.unit = unit;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        long j = this.amount;
        switch (this.unit) {
            case 0:
                we.a_2 companion = we.b_2.A;
                long k = we.b_2.k(j, we.d_2.SECONDS);
                int i = Z.b_2.b;
                return new f0_2(k);
            case 1:
                we.a_2 companion2 = we.b_2.A;
                long k2 = we.b_2.k(j, we.d_2.SECONDS);
                int i2 = Z.b_2.b;
                return new f0_2(k2);
            // For 90061: seconds 90061 % 60 = 1, minutes 61 / 60 = 1, hours 3661 / 3600 = 1, days
            // 90061 / 86400 = 1, years 0. Negative amounts give negative parts, and any unit above
            // 5 goes to default.
            case 2:
                return Long.valueOf(j % 60);
            case 3:
                return Long.valueOf((j % 3600) / 60);
            case 4:
                return Long.valueOf((j % 86400) / 3600);
            case 5:
                return Long.valueOf((j % 31536000) / 86400);
            default:
                return Long.valueOf(j / 31536000);
        }
    }
}
