/*
 * Base form for picking a payment gateway and filling in its fields and amount. Gateway lists
 * arrive through onGameServiceConnected or reloadGateways. setupSpinner then shows an empty
 * layout, a fixed label for a single gateway, or a spinner. Picking a gateway makes displayLayout
 * rebuild one GatewayFieldView per field, prefilled from values cached in default
 * SharedPreferences under "username_gatewayName". Submit runs validate (amount bounds, then every
 * field) and then onSubmit, which caches fields and hands the amount and field JSON to the
 * subclass's sendRequest. currentlySelectedGateway is the state all these steps share, and it
 * survives recreation through the instance state.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.PaymentGatewayFieldData;
import com.melsaro.mobilepoker.ui.lobby.cashier.GatewayCallback;
import com.melsaro.mobilepoker.ui.lobby.cashier.GatewayErrorController;
import com.melsaro.mobilepoker.ui.lobby.cashier.customviews.GatewayFieldView;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class GatewayFragment extends StockFragment implements
						   GatewayCallback,
						   AdapterView.OnItemSelectedListener {

	/**
	 * Suffixed with the subclass's simple name at use, so deposit and withdraw fragments store
	 * under different keys.
	 */
	private static final String CURRENT_GATEWAY_KEY = "current_gateway_key";
	private ViewGroup fieldsView;
	private PaymentGatewayData currentlySelectedGateway;
	private TextView gatewayDescription;
	private View gatewayHeaderContainer;
	private Spinner spinner;
	private TextView oneGatewayView;
	private EditText amountEditText;
	private Button submit;
	/**
	 * One Gson instance serves both the preference cache and the request JSON.
	 */
	private final Gson gson = new Gson();
	private final GatewayErrorController gatewayErrorController
						 = new GatewayErrorController();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		fieldsView = (ViewGroup) view.findViewById(R.id.gatewayContainer);
		gatewayDescription = (TextView) view.findViewById(R.id.gatewayDescription);
		gatewayHeaderContainer = view.findViewById(R.id.gatewayHeaderContainer);
		spinner = (Spinner) view.findViewById(R.id.gatewaySpinner);
		oneGatewayView = (TextView) view.findViewById(R.id.gatewayOneItemView);
		amountEditText = (EditText) view.findViewById(R.id.gatewayAmount);
		submit = (Button) view.findViewById(R.id.submit);
		submit.setText(getSubmitText());
		// onSubmit runs only when the amount and every field pass validation.
		submit.setOnClickListener(view1 -> {
			if (validate()) {
				onSubmit(currentlySelectedGateway);
			}
		});
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// putSerializable accepts it, so PaymentGatewayData is Serializable.
		outState.putSerializable(CURRENT_GATEWAY_KEY + getClass().getSimpleName(), currentlySelectedGateway);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The restored gateway is what setupSpinner later tries to reselect.
		if (savedInstanceState != null) {
			currentlySelectedGateway = (PaymentGatewayData)
				savedInstanceState.getSerializable(CURRENT_GATEWAY_KEY + getClass().getSimpleName());
		}
	}

	@Override
	protected void onGameServiceConnected(PokerData pokerData) {
		super.onGameServiceConnected(pokerData);
		setupSpinner(getGateways(pokerData));
	}

	@Override
	public void reloadGateways(List<PaymentGatewayData> depositGateways,
			List<PaymentGatewayData> withdrawGateways, String username) {
		// Chooses by runtime type: WithdrawFragment gets the withdraw list, and any other subclass
		// gets the deposit list.
		List<PaymentGatewayData> gatewayData =
			this instanceof WithdrawFragment ? withdrawGateways : depositGateways;
		setupSpinner(gatewayData);
	}

	protected abstract List<PaymentGatewayData> getGateways(PokerData pokerData);

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
		// Every selection change rebuilds the field views for the chosen gateway.
		currentlySelectedGateway = (PaymentGatewayData) adapterView.getItemAtPosition(pos);
		displayLayout(currentlySelectedGateway);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	/**
	 * Assumes each child of fieldsView is a GatewayFieldView, which holds because displayLayout
	 * adds only those. Entries are new objects built from each view's data, in child order.
	 */
	protected List<PaymentGatewayFieldData> getGatewayValues() {
		List<PaymentGatewayFieldData> paymentGatewayFieldData = new ArrayList<>();

		for (int i = 0; i < fieldsView.getChildCount(); i++) {
			GatewayFieldView gatewayFieldView = (GatewayFieldView) fieldsView.getChildAt(i);
			PaymentGatewayFieldData fieldData = new PaymentGatewayFieldData(
				gatewayFieldView.getPaymentGatewayFieldData());
			paymentGatewayFieldData.add(fieldData);
		}

		return paymentGatewayFieldData;
	}

	protected void updateAmount(String amount) {
		amountEditText.setText(amount);
	}

	protected GatewayErrorController getErrorController() {
		return gatewayErrorController;
	}

	/**
	 * A custom amount field takes precedence over the amount box. Without one, a hidden or empty
	 * box gives 0. Otherwise the typed number is converted to internal units by CurrencyData. A
	 * malformed number throws NumberFormatException, which validate catches.
	 */
	private long getAmount(PaymentGatewayData data) {
		PaymentGatewayFieldData fieldData = data.getCustomAmountFieldData();

		if (fieldData == null) {
			if (!data.getShowAmountField() || TextUtils.isEmpty(amountEditText.getText()))
				return 0;

			CurrencyData currencyData = data.getCurrencyData();
			return currencyData.getValueFromUserFriendly(Double.parseDouble(amountEditText.getText().toString()));
		}

		return data.getCurrencyData().getValueFromUserFriendly(Double.parseDouble(fieldData.getCurrentValue()));
	}

	/**
	 * Gson returns null for an empty string, the default when nothing is cached, so callers always
	 * get a map.
	 */
	private HashMap<String, String> restoreSavedGateways(String username, String name) {
		HashMap<String, String> gateways = restoreDataFromSharedPrefs(username, name);

		if (gateways == null)
			return new HashMap<>();

		return gateways;
	}

	private void setupSpinner(List<PaymentGatewayData> gateways) {
		// Submit stays disabled whenever the list is empty.
		submit.setEnabled(gateways.size() != 0);

		if (gateways.size() == 0) {
			displayEmptyLayout();
			return;
		}

		// With one gateway, no selection event is needed: it is chosen and laid out directly,
		// behind a plain label.
		if (gateways.size() == 1) {
			AndroidUtil.hideView(spinner);
			AndroidUtil.showView(oneGatewayView);
			currentlySelectedGateway = gateways.get(0);
			oneGatewayView.setText(getStringTranslation(currentlySelectedGateway.getDisplayName()));
			displayLayout(currentlySelectedGateway);
		} else {
			AndroidUtil.hideView(oneGatewayView);
			AndroidUtil.showView(spinner);
		}

		GatewayAdapter adapter = new GatewayAdapter(this, android.R.layout.simple_spinner_item,
			android.R.layout.simple_spinner_dropdown_item, gateways);

		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// The position comes from List.indexOf, so matching the restored or previous gateway
		// relies on PaymentGatewayData.equals.
		spinner.setSelection(adapter.getPosition(currentlySelectedGateway));
	}

	private void displayEmptyLayout() {
		gatewayDescription.setText("No gateways");
		AndroidUtil.hideView(gatewayHeaderContainer);
		AndroidUtil.hideView(amountEditText);
		AndroidUtil.hideView(submit);
	}

	private void displayLayout(PaymentGatewayData data) {
		AndroidUtil.showView(gatewayHeaderContainer);
		gatewayDescription.setText(getStringTranslation(data.getDescription()));
		List<PaymentGatewayFieldData> fieldData = data.getPaymentGatewayFieldData();
		// Old field views must go first, because getGatewayValues and areAllFieldsValid iterate
		// every child.
		fieldsView.removeAllViews();
		HashMap<String, String> gateways = restoreSavedGateways(data.getUsername(), data.getName());

		for (PaymentGatewayFieldData fieldDatum : fieldData) {
			// An uncached field gets null, which clears any value left in the shared field data
			// from an earlier display.
			String savedValue = gateways.get(fieldDatum.getFieldName());
			fieldDatum.setCurrentValue(savedValue);
			GatewayFieldView gatewayFieldView = new GatewayFieldView(getContext());
			gatewayFieldView.initGatewayView(fieldDatum,
				getStringTranslation(fieldDatum.getHints()));
			// The id comes from the field name, so a field gets the same id each time the layout
			// is rebuilt.
			gatewayFieldView.setId(fieldDatum.getFieldName().hashCode());
			fieldsView.addView(gatewayFieldView);
		}

		amountEditText.setVisibility(shouldShowAmountEditText(data) ? View.VISIBLE : View.GONE);
		String amountFieldHints = getStringTranslation(data.getAmountFieldHints());

		// With no hint from the gateway, the box keeps its previous hint.
		if (amountFieldHints != null)
			amountEditText.setHint(amountFieldHints);

		submit.setVisibility(data.isShowSubmit() ? View.VISIBLE : View.GONE);
	}

	private boolean shouldShowAmountEditText(PaymentGatewayData data) {
		return data.getShowAmountField() && data.getCustomAmountFieldData() == null;
	}

	protected abstract double getMinAmountValue(PaymentGatewayData data);

	protected abstract double getMaxAmountValue(PaymentGatewayData data);

	private boolean validate() {
		// The amount checks apply only when the amount box is shown; otherwise only the fields are
		// validated.
		if (shouldShowAmountEditText(currentlySelectedGateway)) {
			if (TextUtils.isEmpty(amountEditText.getText().toString())) {
				amountEditText.setError("Must set amount");
				return false;
			}

			amountEditText.setError(null);
			long amount;
			try {
				amount = getAmount(currentlySelectedGateway);
			} catch (NumberFormatException e) {
				amountEditText.setError("Invalid amount");
				return false;
			}
			double min = getMinAmountValue(currentlySelectedGateway);
			double max = getMaxAmountValue(currentlySelectedGateway);

			// A limit of 0 means no bound. Limits are user-facing numbers, converted to internal
			// units before comparing. For example, min 10 checks the amount against
			// getValueFromUserFriendly(10).
			if (min != 0
				&& amount < currentlySelectedGateway.getCurrencyData().getValueFromUserFriendly(min)) {
				amountEditText.setError("Too small amount, should be at least: " + min);
				return false;
			}

			if (max != 0
				&& amount > currentlySelectedGateway.getCurrencyData().getValueFromUserFriendly(max)) {
				amountEditText.setError("Too large amount, should be max: " + max);
				return false;
			}
		}

		// Field validity is checked only after the amount passes.
		return areAllFieldsValid();
	}

	private void onSubmit(PaymentGatewayData data) {
		// A zero amount, from a hidden or empty box, is replaced by the currency's deposit minimum
		// times its multiplier. The cast applies to getDepositMin() alone, so a minimum of 2.5
		// with multiplier 100 gives 200.
		long amount = getAmount(data);
		if (amount == 0)
			amount = (long) data.getCurrencyData().getDepositMin() * data.getCurrencyData().getMultiplier();

		List<PaymentGatewayFieldData> fields = getGatewayValues();
		// Cached values are saved before the request goes out, from the same field list that is
		// sent.
		saveDataToSharedPrefs(data.getUsername(), fields, data.getName());
		sendRequest(createJsonFromGatewayValues(fields), data.getName(), amount,
			data.getCurrencyData().getId());
	}

	protected abstract void sendRequest(String json, String name, long amount, int id);

	private boolean areAllFieldsValid() {
		boolean result = true;
		// There is no early exit, so every field runs isValid and shows its own indicator or
		// error.
		for (int i = 0; i < fieldsView.getChildCount(); i++) {
			GatewayFieldView gatewayFieldView = (GatewayFieldView) fieldsView.getChildAt(i);

			if (!gatewayFieldView.isValid())
				result = false;
		}

		return result;
	}

	protected abstract int getSubmitText();

	private void saveDataToSharedPrefs(String userName,
			List<PaymentGatewayFieldData> fields, String gatewayName) {
		HashMap<String, String> toSave = new HashMap<>();

		for (PaymentGatewayFieldData field : fields) {
			// Only fields marked for caching are kept, and the stored map for this key is replaced
			// entirely.
			if (field.shouldCacheIt())
				toSave.put(field.getFieldName(), field.getCurrentValue());
		}

		String json = gson.toJson(toSave);
		// This must match the key built in restoreDataFromSharedPrefs.
		String key = userName + "_" + gatewayName;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		preferences.edit().putString(key, json).apply();
	}

	private HashMap<String, String> restoreDataFromSharedPrefs(String username,
			String gatewayName) {
		String key = username + "_" + gatewayName;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		// A missing key yields "", which Gson turns into null.
		String json = preferences.getString(key, "");

		Type type = new TypeToken<HashMap<String, String>>() {}.getType();
		return gson.fromJson(json, type);
	}

	/**
	 * Unlike the cache, every field is included. Duplicate field names keep the last value.
	 */
	private String createJsonFromGatewayValues(List<PaymentGatewayFieldData> fields) {
		HashMap<String, String> fieldsMap = new HashMap<>();
		for (PaymentGatewayFieldData field : fields) {
			fieldsMap.put(field.getFieldName(), field.getCurrentValue());
		}

		return gson.toJson(fieldsMap);
	}

	/**
	 * Spinner adapter that shows each gateway's translated display name, and adds getPosition for
	 * reselection by equality.
	 */
	private static class GatewayAdapter extends BaseAdapter {

		private final List<PaymentGatewayData> gateways;
		private final int itemRes;
		private final int dropdownRes;
		private final GatewayFragment gatewayFragment;
		private final LayoutInflater layoutInflater;

		public GatewayAdapter(GatewayFragment gatewayFragment, int itemRes,
				int dropdownRes, List<PaymentGatewayData> gateways) {
			this.gateways = gateways;
			this.itemRes = itemRes;
			this.dropdownRes = dropdownRes;
			this.gatewayFragment = gatewayFragment;
			this.layoutInflater = LayoutInflater.from(gatewayFragment.getContext());
		}

		@Override
		public int getCount() {
			return gateways.size();
		}

		@Override
		public PaymentGatewayData getItem(int position) {
			return gateways.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id; gateways carry no numeric id here.
			return position;
		}

		public int getPosition(PaymentGatewayData gateway) {
			return gateways.indexOf(gateway);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return createViewFromResource(layoutInflater, position, convertView, parent, dropdownRes);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return createViewFromResource(layoutInflater, position, convertView, parent, itemRes);
		}

		private View createViewFromResource(LayoutInflater inflater, int pos, View convertView,
				ViewGroup parent, int resource) {

			// convertView is reused when given. The cast requires each layout's root to be a
			// TextView, as the platform's simple spinner items are.
			if (convertView == null) {
				convertView = inflater.inflate(resource, parent, false);
			}

			((TextView) convertView).setText(
				gatewayFragment.getStringTranslation(getItem(pos).getDisplayName()));
			return convertView;
		}
	}
}
