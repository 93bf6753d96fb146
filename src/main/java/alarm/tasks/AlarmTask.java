/*
 * Runs one deferred action chosen by the kind given at construction. The two service cases tear
 * down that service's player in the same way as the completion listener, so either path leaves
 * mediaPlayer null. The sheet case moves the content view into the sheet frame, then sizes and
 * styles the sheet, its container and its background.
 */
package alarm.tasks;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.qualedex.battery.charge.alarm.R;
import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import kotlin.Lazy;

import sheet.BottomSheet;

import app.battery.util.BatteryUtils;

/**
 * Kind 0 stops the AlarmService player, 1 stops the LowAlarmService player, 2 shows a Toast, and
 * any other value rebuilds a BottomSheet layout. The target must match the kind, or the
 * cast fails.
 */
public final class AlarmTask implements Runnable {

    public final int kind;
    public final Object target;

    public AlarmTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // Stays null when there is no contentView, and the later restore step is then skipped as
        // well.
        ViewGroup.LayoutParams layoutParams = null;
        switch (kind) {
            case 0:
                AlarmService alarmService = (AlarmService) target;
                int alarmNoId = AlarmService.NO_ID;
                BatteryUtils.checkNotNullParameter(alarmService, "this$0");
                try {
                    // The field is read again before release, so each call sees its current value;
                    // a null player skips both calls, and the field is still cleared.
                    MediaPlayer mediaPlayer = alarmService.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    MediaPlayer mediaPlayer2 = alarmService.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.release();
                    }
                    alarmService.mediaPlayer = null;
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                LowAlarmService lowAlarmService = (LowAlarmService) target;
                int lowAlarmNoId = LowAlarmService.NO_ID;
                BatteryUtils.checkNotNullParameter(lowAlarmService, "this$0");
                try {
                    MediaPlayer mediaPlayer3 = lowAlarmService.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.stop();
                    }
                    MediaPlayer mediaPlayer4 = lowAlarmService.mediaPlayer;
                    if (mediaPlayer4 != null) {
                        mediaPlayer4.release();
                    }
                    lowAlarmService.mediaPlayer = null;
                    return;
                } catch (Exception ignored2) {
                    return;
                }
            case 2:
                ((Toast) target).show();
                return;
            default:
                BottomSheet fragment = (BottomSheet) target;
                BatteryUtils.checkNotNullParameter(fragment, "this$0");
                // The layout params are read before the view leaves the container and are set
                // again once it sits in the sheet frame.
                View view = fragment.contentView;
                if (view != null) {
                    layoutParams = view.getLayoutParams();
                }
                View view2 = fragment.contentView;
                ViewGroup viewGroup = fragment.container;
                viewGroup.removeView(view2);
                ((FrameLayout) fragment.frameLayout.getValue()).addView(fragment.contentView);
                viewGroup.addView(fragment.sheetView());
                View view3 = fragment.contentView;
                if (view3 != null) {
                    view3.setLayoutParams(layoutParams);
                }
                // Left, right and bottom padding become 0, while the top padding is kept.
                viewGroup.setPadding(0, viewGroup.getPaddingTop(), 0, 0);
                View sheetView = fragment.sheetView();
                ViewGroup.LayoutParams layoutParams2 = fragment.sheetView().getLayoutParams();
                // -1 is MATCH_PARENT, so the sheet view fills the container in both directions.
                layoutParams2.width = -1;
                layoutParams2.height = -1;
                sheetView.setLayoutParams(layoutParams2);
                NestedScrollView parent = (NestedScrollView) fragment.scrollView.getValue();
                BatteryUtils.checkNotNull(parent);
                ((ImageView) parent.findViewById(R.id.bt_close_purchase_View)).setOnClickListener(new com.applovin.impl.a.a.ClickRouter(fragment, 10));
                Lazy background = fragment.background;
                ((GradientDrawable) background.getValue()).setColor(fragment.context.getResources().getColor(fragment.backgroundColor));
                ((GradientDrawable) background.getValue()).setCornerRadius(fragment.cornerRadius);
                ((GradientDrawable) background.getValue()).setStroke(4, Color.parseColor("#10000000"));
                return;
        }
    }
}
