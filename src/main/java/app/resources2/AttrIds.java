/*
 * Small int constants in the groups VALUE 0–8, MODE 0–3, KIND 0–3 and FLAG 0–1, plus int arrays of
 * attribute resource ids. Values repeat across groups (MODE_0 equals VALUE_0), so a constant only
 * has meaning within its own group.
 */
package app.resources2;

public final class AttrIds {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_0 = 0;
    public static final int FLAG_0 = 0;
    public static final int FLAG_1 = 1;

    /**
     * Nine ids, so the valid indexes run from 0 to 8.
     */
    public static final int[] attrsPrimary = new int[]{
        16842960, 2130968891, 2130968939, 2130968949, 2130969105, 2130969366, 2130969367, 2130969368, 2130969369
    };
    public static final int[] attrsSecondary = new int[]{
        16842755, 16843245, 2130968636, 2130969325
    };
    public static final int[] attrsTertiary = new int[]{
        16844014, 2130968581, 2130969273, 2130969641
    };
    public static final int[] attrsQuaternary = new int[]{
        2130969465
    };
    /**
     * Two ids; the second, 16842960, is also the first entry of attrsPrimary.
     */
    public static final int[] attrsPair = new int[]{
        16842753, 16842960
    };
}
