/*
 * Bottom sheet with two sliders from 0 to 100, one for music playback volume and one for recording
 * volume. Both values are read from and written to the IPlayerCore obtained from CoreManager.
 * onCreate sets each slider and its percent label from the core's current values, sizes the sheet
 * and registers this dialog as the slider listener. Each progress change then pushes the new value
 * to the core and refreshes the matching label.
 */
package com.pelridor.selnerex.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.utils.NavigationBarUtils;
import com.pelridor.xchat_core.player.IPlayerCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class VoiceSeekDialog extends BottomSheetDialog implements SeekBar.OnSeekBarChangeListener {

    private SeekBar musicVolumeSeek, voiceSeek;
    /**
     * Kept for resource and navigation bar lookups in onCreate, which runs after the constructor.
     */
    private Context context;
    private TextView musicVolumeNumber, voiceNumber;

    public VoiceSeekDialog(Context context) {
        super(context, R.style.SelnerexBottomSheetDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_seek);
        setCanceledOnTouchOutside(true);

        musicVolumeSeek = findViewById(R.id.music_voice_seek);
        musicVolumeSeek.setMax(100);
        // The listener is attached after the starting progress is set, so loading the current
        // value does not write it back to the core.
        musicVolumeSeek.setProgress(CoreManager.getCore(IPlayerCore.class).getCurrentVolume());
        musicVolumeSeek.setOnSeekBarChangeListener(this);

        voiceSeek = findViewById(R.id.voice_seek);
        voiceSeek.setMax(100);
        voiceSeek.setProgress(CoreManager.getCore(IPlayerCore.class).getCurrentRecordingVolume());
        voiceSeek.setOnSeekBarChangeListener(this);

        musicVolumeNumber = findViewById(R.id.music_voice_number);
        voiceNumber = findViewById(R.id.voice_number);
        musicVolumeNumber.setText(CoreManager.getCore(IPlayerCore.class).getCurrentVolume() + "%");
        voiceNumber.setText(CoreManager.getCore(IPlayerCore.class).getCurrentRecordingVolume() + "%");

        FrameLayout bottomSheet = (FrameLayout) findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            // For example, a 300 px dimension plus a 48 px navigation bar gives a peek height of
            // 348 px; without a navigation bar it stays 300 px.
            int peekHeight = (int) context.getResources().getDimension(R.dimen.dialog_gift_height)
                    + (NavigationBarUtils.hasNavigationBar(context) ? NavigationBarUtils.getNavigationBarHeight(context) : 0);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);//设置弹窗高度
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic progress changes also reach the core; any
        // slider other than the music slider is treated as the recording slider.
        if (seekBar == musicVolumeSeek) {
            CoreManager.getCore(IPlayerCore.class).seekVolume(progress);
            musicVolumeNumber.setText(progress + "%");
        } else {
            CoreManager.getCore(IPlayerCore.class).seekRecordingVolume(progress);
            voiceNumber.setText(progress + "%");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        
    }
}
