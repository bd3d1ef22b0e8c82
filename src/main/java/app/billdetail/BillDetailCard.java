package app.billdetail;

import app.billcard.BillCard;

/**
 * The bill card shown for meters with more than one phase: the same bill view model and layout.
 */
public final class BillDetailCard extends BillCard {

    public BillDetailCard(boolean storm) {
        super(storm);
    }
}
