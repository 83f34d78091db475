/*
 * Shows one- or two-button dialogs with a header and a body. The positive click is reported to a
 * listener together with a caller-chosen buttonId, so one listener can tell several dialogs apart.
 * Button text colors are applied in an OnShowListener, after the dialog is displayed, from the
 * color resource id the caller passes.
 */
package nl.zaldanex.moorlibrary;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {

    public static void showOneButtonDialog(final Context context, String header, String body, String buttonText, int color,
                                           final OneButtonListener listener, final int buttonId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(header);
        builder.setMessage(body);
        builder.setCancelable(false);
        builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Dismisses before calling the listener, so the dialog is already closing when the
                // listener runs.
                dialogInterface.dismiss();
                listener.onButtonClick(buttonId);
            }
        });
        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // color is used as a resource id because it goes through getResources().getColor;
                // an id with no matching resource throws Resources.NotFoundException here.
                positive.setTextColor(context.getResources().getColor(color));
            }
        });
        dialog.show();
    }

    public static void showTwoButtonDialog(final Context context, String header, String body,
                                           String buttonPositive, String buttonNegative, int color,
                                           final TwoButtonListener listener, final int buttonId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(header);
        builder.setMessage(body);
        builder.setCancelable(false);
        builder.setPositiveButton(buttonPositive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                listener.onButtonClick(buttonId);
            }
        });
        // The negative button only dismisses, so the listener receives no callback for it.
        builder.setNegativeButton(buttonNegative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Both buttons get the same color.
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positive.setTextColor(context.getResources().getColor(color));
                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negative.setTextColor(context.getResources().getColor(color));
            }
        });
        dialog.show();

    }

    public interface TwoButtonListener {
        public void onButtonClick(int buttonId);
    }

    public interface OneButtonListener {
        public void onButtonClick(int buttonId);

    }
}
