/*
 * Elapsed-time units, each holding three string resource ids that getType1, getType2 and getType3
 * return unchanged. Nothing here chooses among the three; that choice is left to the code that
 * reads them, so each unit must keep all three ids in the same positions.
 */
package se.alvotia.belarus.models.enums;

import se.alvotia.belarus.R;

public enum ElapsedTimeType {

    MINUTES(R.string.date_minutes_ago_type_1, R.string.date_minutes_ago_type_2, R.string.date_minutes_ago_type_3),
    HOURS(R.string.date_hours_ago_type_1, R.string.date_hours_ago_type_2, R.string.date_hours_ago_type_3),
    DAYS(R.string.date_days_ago_type_1, R.string.date_days_ago_type_2, R.string.date_days_ago_type_3),
    MONTHS(R.string.date_month_ago_type_1, R.string.date_month_ago_type_2, R.string.date_month_ago_type_3),
    YEARS(R.string.date_year_ago_type_1, R.string.date_year_ago_type_2, R.string.date_year_ago_type_3);

    private int type1;
    private int type2;
    private int type3;

    ElapsedTimeType(int type1, int type2, int type3) {
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
    }

    public int getType1() {
        return type1;
    }

    public int getType2() {
        return type2;
    }

    public int getType3() {
        return type3;
    }

}
