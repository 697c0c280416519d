/*
 * Writes the ticket number chosen in the contact screen's popup. The tapped position indexes a
 * rebuilt "01" to "16" list, which matches the list showTicketPopup displays; for example,
 * position 0 gives "01".
 */
package unnamed;

final class SeatSelectListener implements SeatInfoPopup.OnItemSelectListener {

    private final ContactInfoViewModel target;

    private SeatSelectListener(ContactInfoViewModel target) {
        this.target = target;
    }

    public static SeatInfoPopup.OnItemSelectListener create(ContactInfoViewModel target) {
        return new SeatSelectListener(target);
    }

    @Override
    public void onItemSelect(int position) {
        target.ticketNum.setValue(target.popup.buildNumberList(16).get(position));
    }
}
