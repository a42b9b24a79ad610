/*
 * Binds one row of the room game rank list. bind looks up each required child view by id under a
 * ConstraintLayout root and keeps them in final fields. It either returns a fully populated
 * binding or throws, naming the first view it could not find. inflate creates the row view,
 * attaches it if asked, and then delegates to bind. It uses the view binding helper rather than
 * data binding, so there is no dirty state or rebinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selnerex.uikit.view.DrawableSizeMutableTextView;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.common.widget.CircleImageView;
import com.pelridor.selnerex.ui.widget.VipExclusiveTextView;

public final class ListItemRoomGameRankBinding
{
  public final CircleImageView avatar;
  
  public final View bottomLine;
  
  public final DrawableSizeMutableTextView coin;
  
  public final ConstraintLayout container;
  
  public final View divider1;
  
  public final View divider2;
  
  public final View divider3;
  
  public final View divider4;
  
  public final RecyclerView gameRecyclerView;
  
  public final Guideline guidelineDivider1;
  
  public final Guideline guidelineDivider2;
  
  public final VipExclusiveTextView nickname;
  
  /**
   * The row's top view, and the same object as container, since bind passes the cast root for
   * both.
   */
  private final ConstraintLayout root;
  
  /**
   * Arguments are not checked here; bind, the only caller, has already checked each child for
   * null.
   */
  private ListItemRoomGameRankBinding(ConstraintLayout root, CircleImageView avatar, View bottomLine, DrawableSizeMutableTextView coin, View divider1, View divider2, View divider3, View divider4, RecyclerView gameRecyclerView, Guideline guidelineDivider1, Guideline guidelineDivider2, VipExclusiveTextView nickname, ConstraintLayout container) {
    this.root = root;
    this.avatar = avatar;
    this.bottomLine = bottomLine;
    this.coin = coin;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.gameRecyclerView = gameRecyclerView;
    this.guidelineDivider1 = guidelineDivider1;
    this.guidelineDivider2 = guidelineDivider2;
    this.nickname = nickname;
    this.container = container;
  }
  
  public static ListItemRoomGameRankBinding bind(View view) {
    RecyclerView recyclerView;
    Guideline guideline1;
    Guideline guideline2;
    VipExclusiveTextView vipExclusiveTextView;
    // id always holds the id being looked up, so when a lookup fails the exception below names
    // that view.
    int id = R.id.avatar;
    // findChildViewById searches the descendants of view, so each id must belong to a child, not
    // to the root itself.
    CircleImageView circleImageView = (CircleImageView)ViewBindings.findChildViewById(view, R.id.avatar);
    if (circleImageView != null) {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(view, R.id.bottomLine);
      if (bottomLine != null) {
        id = R.id.coin;
        DrawableSizeMutableTextView drawableSizeMutableTextView = (DrawableSizeMutableTextView)ViewBindings.findChildViewById(view, R.id.coin);
        if (drawableSizeMutableTextView != null) {
          id = R.id.divider1;
          View divider1 = ViewBindings.findChildViewById(view, R.id.divider1);
          if (divider1 != null) {
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(view, R.id.divider2);
            if (divider2 != null) {
              id = R.id.divider3;
              View divider3 = ViewBindings.findChildViewById(view, R.id.divider3);
              if (divider3 != null) {
                id = R.id.divider4;
                View divider4 = ViewBindings.findChildViewById(view, R.id.divider4);
                if (divider4 != null) {
                  id = R.id.gameRecyclerView;
                  recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.gameRecyclerView);
                  if (recyclerView != null) {
                    id = R.id.guidelineDivider1;
                    guideline1 = (Guideline)ViewBindings.findChildViewById(view, R.id.guidelineDivider1);
                    if (guideline1 != null) {
                      id = R.id.guidelineDivider2;
                      guideline2 = (Guideline)ViewBindings.findChildViewById(view, R.id.guidelineDivider2);
                      if (guideline2 != null) {
                        id = R.id.nickname;
                        vipExclusiveTextView = (VipExclusiveTextView)ViewBindings.findChildViewById(view, R.id.nickname);
                        if (vipExclusiveTextView != null) {
                          // The root must itself be a ConstraintLayout, or this cast throws
                          // ClassCastException.
                          ConstraintLayout constraintLayout = (ConstraintLayout)view;
                          return new ListItemRoomGameRankBinding((ConstraintLayout)view, circleImageView, bottomLine, drawableSizeMutableTextView, divider1, divider2, divider3, divider4, recyclerView, guideline1, guideline2, vipExclusiveTextView, constraintLayout);
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null. For example, if avatar, bottomLine and coin are
    // found but divider1 is not, id is R.id.divider1 and the message ends with that view's full
    // resource name.
    String str = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static ListItemRoomGameRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the row root, not parent; parent
    // still supplies layout params.
    View view = inflater.inflate(R.layout.list_item_room_game_rank, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent)
      parent.addView(view); 
    // bind runs after the optional addView, so a missing child still throws after the row has been
    // attached.
    return bind(view);
  }
  
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
