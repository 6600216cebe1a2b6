/*
 * Builds a StockDialogFragment's dialog as an AlertDialog: the base class inflates and styles the
 * layout and puts it into a builder, and the subclass finishes the builder and returns the dialog.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * StockDialogFragment whose dialog is an AlertDialog built around the subclass's layout: the
 * layout is inflated, given the dialog background, set as the builder's view and handed to
 * onDialogViewCreated, which makes the dialog.
 */
public abstract class StockAlertDialogFragment extends StockDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied;
        // the AlertDialog sizes the view instead.
        View view = LayoutInflater.from(getActivity()).inflate(getLayout(), null);
        setDialogBackground(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setView(view);
        // The builder already holds the view, so the subclass only adds its own settings; the view
        // is passed as well so its widgets can be found before the dialog is made.
        return onDialogViewCreated(view, builder, savedInstanceState);
    }

    protected abstract Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState);
}
