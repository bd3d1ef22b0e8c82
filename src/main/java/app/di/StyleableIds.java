/*
 * Constant int arrays of attribute resource ids, grouped per styled view or attribute set. An
 * attribute's position in its array is the index used to read it back from styled attributes.
 */
package app.di;

/**
 * {@code R.styleable.*} int arrays.
 */
public final class StyleableIds {
    public static final int[] attrsFirst = new int[]{
        16843033, 2130968642, 2130969211, 2130969402
    };
    /**
     * Two ids, so the valid indexes are 0 and 1.
     */
    public static final int[] barGraphView = new int[]{
        2130968664, 2130969016
    };
    public static final int[] barView = new int[]{
        2130968927, 2130968948, 2130969262
    };
    public static final int[] attrsFourth = new int[]{
        2130969596, 2130969606
    };
    public static final int[] attrsFifth = new int[]{
        16842766, 16843088, 16843379, 2130968941, 2130968945, 2130968946, 2130969035
    };
    public static final int[] segmentedControl = new int[]{
        2130968631, 2130968885, 2130968887, 2130969420, 2130969446, 2130969447
    };
    /**
     * One-element array, so 0 is its only valid index.
     */
    public static final int[] attrsSeventh = new int[]{
        16842766
    };
    public static final int[] attrsEighth = new int[]{
        16843014
    };
    /**
     * One-element array, so 0 is its only valid index.
     */
    public static final int[] speechBubbleView = new int[]{
        2130969374
    };
}
