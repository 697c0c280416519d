/*
 * Success callback for the schedule request. It is bound to one WifiFragmentViewModel and writes
 * that view model's package-visible fields directly.
 */
package unnamed;

import com.selnofen.service.response.RspTrainSchedule;

import io.reactivex.functions.Consumer;

final class ScheduleSuccessListener implements Consumer {

  private final WifiFragmentViewModel viewModel;

  private ScheduleSuccessListener(WifiFragmentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static Consumer create(WifiFragmentViewModel viewModel) {
    return new ScheduleSuccessListener(viewModel);
  }

  @Override public void accept(final Object value) throws Exception {
    RspTrainSchedule rspTrainSchedule = (RspTrainSchedule) value;
    // A null response or empty data leaves the previous train number and list untouched. Otherwise
    // the first entry supplies the train number, and the list is replaced by clear then addAll;
    // the fragment's insert callback picks up the addAll.
    if (rspTrainSchedule != null && !AppUtils.isEmpty(rspTrainSchedule.getData())) {
      RspTrainSchedule.DataBean head = rspTrainSchedule.getData().get(0);
      viewModel.trainNo.set(head.getTrain_no());
      viewModel.schedules.clear();
      viewModel.schedules.addAll(rspTrainSchedule.getData());
    }
  }
}
