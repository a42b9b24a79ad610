/*
 * Declares the abstract data-binding holder for the room task list item, whose protected
 * constructor stores four child views as fields. Inflation always passes a null parent with
 * attachToRoot false, so the caller must add the returned root to a container itself. The root
 * view has no field here and is reached through getRoot.
 */
package com.pelridor.selnerex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.TaskProcessView;
import com.pelridor.selnerex.ui.widget.CorneredImageView;

/**
 * Generated Databinding class from an xml resource file. Edit resource file instead.
 */
public abstract class ItemRoomTaskListBinding extends ViewDataBinding {
  @NonNull
  public final CorneredImageView corneredImageView;

  @NonNull
  public final AppCompatTextView pointNumberTextView;

  @NonNull
  public final TaskProcessView taskProcessView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The concrete binding passes 0 for _localFieldCount, as the layout has no observed fields.
   */
  protected ItemRoomTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CorneredImageView corneredImageView, AppCompatTextView pointNumberTextView,
      TaskProcessView taskProcessView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.corneredImageView = corneredImageView;
    this.pointNumberTextView = pointNumberTextView;
    this.taskProcessView = taskProcessView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ItemRoomTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component for this one-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoomTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemRoomTaskListBinding>inflateInternal(inflater, R.layout.item_room_task_list, null, false, component);
  }
}
