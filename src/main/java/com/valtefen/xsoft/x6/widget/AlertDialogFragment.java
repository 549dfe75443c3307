/*
 * Shows an alert dialog whose negative, positive and neutral buttons carry custom background
 * drawables. Callers configure the nested Builder and call its show, which stores the Builder in
 * the new fragment's arguments. onCreate reads it back, onCreateDialog adds a button for each
 * non-zero background, and onStart, once the dialog is showing, applies each background to its
 * button. The Builder is Parcelable so the arguments can hold it and the fragment can be recreated
 * from them.
 */
package com.valtefen.xsoft.x6.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Button;

public class AlertDialogFragment extends DialogFragment {
    /**
     * Arguments key under which Builder.show stores the Builder and onCreate reads it back.
     */
    private static final String KEY_ALERT_BUILDER = "alertBuilder";
    private static final String LOG_TAG = "AlertDialogFragment";
    private Builder mBuilder;
    private Button negativeButton;
    private Button positiveButton;
    private Button neutralButton;
    /**
     * Listener given to every button; its body is empty, so a tap does nothing beyond
     * AlertDialog's own handling of a button click.
     */
    private DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, which reads the background fields of mBuilder to decide
        // which buttons to add.
        mBuilder = getArguments().getParcelable(KEY_ALERT_BUILDER);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Title and message are fixed strings here; the Builder's text and icon fields are not
        // applied to the dialog.
        builder.setTitle("提示").setMessage("123");

        // A button is added only when its background is non-zero, and its label is a single space
        // because AlertDialog leaves out a button whose text is empty.
        if (mBuilder.negativeButtonBackground != 0) {
            builder.setNegativeButton(" ", onClick);
        }

        if (mBuilder.positiveButtonBackground != 0) {
            builder.setPositiveButton(" ", onClick);
        }

        if (mBuilder.neutralButtonBackground != 0) {
            builder.setNeutralButton(" ", onClick);
        }

        Log.i(LOG_TAG, "onCreateDialog");
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(LOG_TAG, "onStart");

        // After super.onStart the dialog has been shown, so its buttons exist and getButton can
        // return them.
        AlertDialog dialog = (AlertDialog) getDialog();
        negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        if (mBuilder != null) {
            Log.i(LOG_TAG, "onStart " + mBuilder.toString());

            // Uses the same non-zero test as onCreateDialog, so a background is set only on a
            // button that was added there.
            if (mBuilder.negativeButtonBackground != 0) {
                negativeButton.setBackgroundResource(mBuilder.negativeButtonBackground);
            }

            if (mBuilder.positiveButtonBackground != 0) {
                positiveButton.setBackgroundResource(mBuilder.positiveButtonBackground);
            }

            if (mBuilder.neutralButtonBackground != 0) {
                neutralButton.setBackgroundResource(mBuilder.neutralButtonBackground);
            }
        }
    }

    /**
     * Fluent, parcelable holder of per-button text, icon and background settings; each setter
     * stores one value and returns the same instance for chaining.
     */
    public static class Builder implements Parcelable {
        /**
         * Used only by the int text setters to resolve string resources; it is not written to the
         * parcel, so a Builder rebuilt from a parcel has a null context.
         */
        private Context mContext;
        private String negativeButtonText;
        @DrawableRes private int negativeButtonIcon;
        private String positiveButtonText;
        @DrawableRes private int positiveButtonIcon;
        private String neutralButtonText;
        @DrawableRes private int neutralButtonIcon;
        @DrawableRes private int negativeButtonBackground;
        @DrawableRes private int positiveButtonBackground;
        @DrawableRes private int neutralButtonBackground;
        /**
         * Always refers to this instance; every setter and show use it.
         */
        private Builder builder;

        public Builder(Context mContext) {
            this.mContext = mContext;
            this.builder = this;
        }

        /**
         * Resolves the string resource id at call time, so the stored text is a plain String that
         * can be parcelled.
         */
        public Builder setNegativeButtonText(int negativeButtonText) {
            this.negativeButtonText = mContext.getResources().getString(negativeButtonText);
            return builder;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return builder;
        }

        public Builder setPositiveButtonText(int positiveButtonText) {
            this.positiveButtonText = mContext.getResources().getString(positiveButtonText);
            return builder;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return builder;
        }

        public Builder setNeutralButtonText(int neutralButtonText) {
            this.neutralButtonText = mContext.getResources().getString(neutralButtonText);
            return builder;
        }

        public Builder setNeutralButtonText(String neutralButtonText) {
            this.neutralButtonText = neutralButtonText;
            return builder;
        }

        public Builder setNegativeButtonIcon(int negativeButtonIcon) {
            this.negativeButtonIcon = negativeButtonIcon;
            return builder;
        }

        public Builder setPositiveButtonIcon(int positiveButtonIcon) {
            this.positiveButtonIcon = positiveButtonIcon;
            return builder;
        }

        public Builder setNeutralButtonIcon(int neutralButtonIcon) {
            this.neutralButtonIcon = neutralButtonIcon;
            return builder;
        }

        public Builder setNegativeButtonBackground(int negativeButtonBackground) {
            this.negativeButtonBackground = negativeButtonBackground;
            return builder;
        }

        public Builder setPositiveButtonBackground(int positiveButtonBackground) {
            this.positiveButtonBackground = positiveButtonBackground;
            return builder;
        }

        public Builder setNeutralButtonBackground(int neutralButtonBackground) {
            this.neutralButtonBackground = neutralButtonBackground;
            return builder;
        }

        /**
         * Puts this Builder into a fresh fragment's arguments before showing it, so the settings
         * travel with the fragment and are available again when the system recreates it.
         */
        public AlertDialogFragment show(FragmentManager manager, String tag) {
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_ALERT_BUILDER, builder);
            alertDialogFragment.setArguments(bundle);

            alertDialogFragment.show(manager, tag);
            return alertDialogFragment;
        }

        @Override
        public String toString() {
            // Logged from onStart; lists only the three background ids.
            return "Builder{" +
                    "negativeButtonBackground=" + negativeButtonBackground +
                    ", positiveButtonBackground=" + positiveButtonBackground +
                    ", neutralButtonBackground=" + neutralButtonBackground +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in Builder(Parcel), since a Parcel is
            // read back by position.
            dest.writeString(this.negativeButtonText);
            dest.writeInt(this.negativeButtonIcon);
            dest.writeString(this.positiveButtonText);
            dest.writeInt(this.positiveButtonIcon);
            dest.writeString(this.neutralButtonText);
            dest.writeInt(this.neutralButtonIcon);
            dest.writeInt(this.negativeButtonBackground);
            dest.writeInt(this.positiveButtonBackground);
            dest.writeInt(this.neutralButtonBackground);
        }

        protected Builder(Parcel in) {
            this.negativeButtonText = in.readString();
            this.negativeButtonIcon = in.readInt();
            this.positiveButtonText = in.readString();
            this.positiveButtonIcon = in.readInt();
            this.neutralButtonText = in.readString();
            this.neutralButtonIcon = in.readInt();
            this.negativeButtonBackground = in.readInt();
            this.positiveButtonBackground = in.readInt();
            this.neutralButtonBackground = in.readInt();
        }

        /**
         * Lets Android rebuild a Builder from the parcel kept in the fragment's arguments.
         */
        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
