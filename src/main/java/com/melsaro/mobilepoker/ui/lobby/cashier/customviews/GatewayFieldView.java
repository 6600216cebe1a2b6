/*
 * A compound view that shows one payment gateway field either as a dropdown or as a text box,
 * depending on the field data's view type, and keeps that field data's current value in step with
 * what the user enters. Each constructor inflates the layout and registers the view as its text
 * box's listener. initGatewayView must then be called before any input arrives or isValid is used,
 * since both listeners and validation read fieldData. Every edit or selection writes the value
 * into the shared field data object and re-runs validation, which toggles the checkmark and the
 * text box's error.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayFieldData;
import com.melsaro.mobilepoker.ui.lobby.cashier.UIValidationController;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class GatewayFieldView extends RelativeLayout implements TextWatcher,
	AdapterView.OnItemSelectedListener {

	private ImageView validImageView;
	private Spinner spinner;
	private EditText editText;
	private PaymentGatewayFieldData fieldData;
	/**
	 * One validation controller per view; its error message is read right after each validate
	 * call.
	 */
	private UIValidationController uiValidationController = new UIValidationController();
	private TextView spinnerLabel;

	public GatewayFieldView(Context context) {
		super(context);
		initializeViews(getContext());
	}

	public GatewayFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initializeViews(getContext());
	}

	public GatewayFieldView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeViews(getContext());

	}

	public GatewayFieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeViews(getContext());
	}

	/**
	 * Inflates the views in the layout.
	 *
	 * @param context
	 *            the current context for the view.
	 */
	private void initializeViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.gateway_field_layout, this);
		spinner = (Spinner) view.findViewById(R.id.gatewayFieldSpinner);
		spinnerLabel = (TextView) view.findViewById(R.id.gatewayFieldSpinnerLabel);
		editText = (EditText) view.findViewById(R.id.gatewayFieldEditText);
		validImageView = (ImageView) view.findViewById(R.id.gatewayFieldImageValid);
		validImageView.setImageDrawable(
			ResourcesCompat.getDrawable(context.getResources(), R.drawable.checkmark, context.getTheme()));
		// The listener is attached before fieldData exists, so initGatewayView assigns fieldData
		// before calling setText, which fires onTextChanged.
		editText.addTextChangedListener(this);
	}

	public void initGatewayView(PaymentGatewayFieldData fieldData, String labelOrHint) {
		this.fieldData = fieldData;

		// Any type other than these two leaves both widgets as the layout inflated them and sets
		// nothing else.
		switch (fieldData.getTypeOfView()) {
		case "dropdown":
			AndroidUtil.hideView(editText);
			AndroidUtil.showView(spinner);
			AndroidUtil.showView(spinnerLabel);
			List<String> values = fieldData.getValues();
			ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
				android.R.layout.simple_spinner_item, values);
			adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			spinner.setOnItemSelectedListener(this);
			spinnerLabel.setText(labelOrHint);

			// Pre-selects the entry equal to the saved current value. If none matches, the spinner
			// keeps its default position.
			for (int i = 0; i < fieldData.getValues().size(); i++) {
				String valueFromGateway = fieldData.getValues().get(i);
				if (valueFromGateway.equals(fieldData.getCurrentValue())) {
					spinner.setSelection(i);
					break;
				}
			}

			break;
		case "text":
			AndroidUtil.showView(editText);
			AndroidUtil.hideView(spinner);
			AndroidUtil.hideView(spinnerLabel);
			editText.setHint(labelOrHint);
			editText.setInputType(fieldData.getParsedInputType());
			// setText fires onTextChanged, which stores and validates the value. A null or empty
			// value is skipped there, so a fresh empty field shows no error.
			editText.setText(fieldData.getCurrentValue());
		}
	}

	/**
	 * Reads only the text box. For a dropdown field the selection lives in the field data's
	 * current value instead.
	 */
	public String getValue() {
		return editText.getText().toString();
	}

	public PaymentGatewayFieldData getPaymentGatewayFieldData() {
		return fieldData;
	}

	/**
	 * Validates the stored current value rather than widget text, so it works for both view types
	 * and refreshes the indicator.
	 */
	public boolean isValid() {
		return validate(fieldData.getCurrentValue());
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		String item = (String) adapterView.getItemAtPosition(i);
		fieldData.setCurrentValue(item);
		validate(item);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence editable, int i, int i1, int i2) {
		// i1 is the number of characters replaced. Empty text with nothing removed, as when an
		// empty value is set, is ignored, while clearing existing text still validates the empty
		// string.
		if (TextUtils.isEmpty(editable) && i1 == 0)
			return;

		String text = editable.toString();
		fieldData.setCurrentValue(text);
		validate(text);
	}

	private boolean validate(String value) {
		boolean valid = uiValidationController.validate(value, fieldData.getRegex(),
			fieldData.isRequired());
		validImageView.setVisibility(valid ? View.VISIBLE : View.GONE);
		// The error is set on the text box even in dropdown mode.
		editText.setError(valid ? null : uiValidationController.getErrorMessage());
		return valid;
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
}
