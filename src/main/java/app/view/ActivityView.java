/*
 * Lets callers look up views by id and close the screen without depending on a concrete Activity.
 */
package app.view;

import android.view.View;

public interface ActivityView {

    <T extends View> T findViewById(int id);


    void finish();
}
