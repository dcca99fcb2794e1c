/*
 * Builds RiskCategory messages, calling copyOnWrite before handing the instance to RiskCategory's
 * static setter.
 */
package app.account;

public final class RiskCategoryBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<RiskCategory, RiskCategoryBuilder> {

    /**
     * RiskCategory rejects a null string with NullPointerException here, as it does in setId and
     * setRiskTag.
     */
    public final void setCategoryName(String str) {
        copyOnWrite();
        RiskCategory.setCategoryName((RiskCategory) this.instance, str);
    }

    public final void setId(String str) {
        copyOnWrite();
        RiskCategory.setId((RiskCategory) this.instance, str);
    }

    public final void setRiskTag(String str) {
        copyOnWrite();
        RiskCategory.setRiskTag((RiskCategory) this.instance, str);
    }

    /**
     * Stored as given, with no range check, so NaN or negative values pass through.
     */
    public final void setYearsPotential(double d) {
        copyOnWrite();
        RiskCategory.setYearsPotential((RiskCategory) this.instance, d);
    }


    public RiskCategoryBuilder(RiskCategory generatedBase) {
        super(generatedBase);
    }

}
