/*
 * Dismisses the activity's manage dialog on click, acting just as CancelClickListener does on the
 * same field.
 */
package com.dravadex.menfan.activity;

import android.view.View;

/**关闭dialog*/
final class ManageClickListener implements View.OnClickListener
{
    final BaseActivity activity;

    ManageClickListener(BaseActivity baseActivity)
    {
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.manage.dismiss();
    }
}
