package net.lanvevan.biometrics;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Application;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DataReadResult;

import net.lanvevan.biometrics.core.BioMetricsCalc;

import java.util.concurrent.TimeUnit;

/**
 * Synchronizes the latest local vitals with Google Fit, then starts the history load when requested.
 */
final class VitalsSyncTask extends AsyncTask<Void, Void, Void> {
	final GoogleFitHelper helper;
	VitalsSyncTask(GoogleFitHelper helper) {
		this.helper = helper;
	}
	
	@Override
	protected final Void doInBackground(Void... params) {
		BioMetricsCalc bioCalculator = BioMetricsCalc.getInstance();
		
		if (bioCalculator == null) {
			Log.e("GoogleFitHelper", "ERROR - mBioCalc:null");
		} else {
			// Reads only the newest point per type; extractVitals is called for its side effect on
			// the last vital fields.
			DataReadResult dataReadResult = GoogleFitHelper.readData(GoogleFitHelper.buildReadRequest(true));
			if (dataReadResult == null) {
				BioMetricsCalc.appendLog("Google Fit - ERROR - dataReadResult:null");
				Log.e("GoogleFitHelper", "ERROR - dataReadResult:null");
			} else {
				BioMetricsCalc.appendLog("Google Fit - Vitals:");
				GoogleFitHelper.extractVitals(dataReadResult);

				if (DatabaseManager.getHelper() == null) {
					BioMetricsCalc.appendLog("Google Fit - ERROR - db:null");
					Log.e("GoogleFitHelper", "ERROR - db:null");
				} else {
					// Compare the last vitals written to the DB against what we just pulled from Google Fit
					// TODO: What happens if the time on the user's phone doesn't match the time on Google Fit?  This may result in weird behavior...
					VitalRecord lastMassRecord = BiometricsDbHelper.getLatestVitalByName("prefMassKG");
					VitalRecord lastHeightRecord = BiometricsDbHelper.getLatestVitalByName("prefHeightCM");
					VitalRecord lastBasalHeartRateRecord = BiometricsDbHelper.getLatestVitalByName("prefBasalHeartRate");
					VitalRecord lastConsumedKcalRecord = BiometricsDbHelper.getLatestVitalByName("prefConsumedKcal");
					VitalRecord lastImpedanceFatPctRecord = BiometricsDbHelper.getLatestVitalByName("prefImpedanceFatPct");

					// An unknown BMR type leaves the value at "0.0" with timestamp 0, so the local
					// BMR is never sent to Google Fit.
					Integer syncedBmrType = SettingsLoader.getBmrType();
					VitalRecord lastLocalBMRRecord = new VitalRecord(0, "prefBMRKcal", "0.0", (long) 0);
					switch (syncedBmrType) {
						case 1:
							lastLocalBMRRecord.value = ((Double) bioCalculator.ageIndexC()).toString();
							break;
						case 2:
							lastLocalBMRRecord.value = ((Double) bioCalculator.ageIndexA()).toString();
							break;
						case 3:
							lastLocalBMRRecord.value = ((Double) bioCalculator.ageIndexB()).toString();
							break;
						case 4:
							lastLocalBMRRecord.value = ((Double) bioCalculator.estimateAgeSex()).toString();
							break;
						case 5:
							lastLocalBMRRecord.value = ((Double) bioCalculator.waistNavelIndex()).toString();
							break;
						case 6:
							lastLocalBMRRecord.value = ((Double) bioCalculator.waistNavelIndexB()).toString();
							break;
					}

					// A computed BMR gets a fresh timestamp, so it counts as newer than Google
					// Fit's unless Google Fit's is later.
					if (!lastLocalBMRRecord.value.equals("0.0")) {
						lastLocalBMRRecord.updateTimestamp();
					}

					// Calculate the caloric usage window (if our last record is less than 24 hours after Google Fit's then use that gap, else 24 hours)
					long consumedKcalWindow = 1000 * 60 * 60 * 24;
					if ((GoogleFitHelper.lastConsumedKcal != null) && 
						(lastConsumedKcalRecord != null)
							&& ((lastConsumedKcalRecord.timestamp - GoogleFitHelper.lastConsumedKcal.timestamp) < 1000 * 60 * 60 * 24)) {
						consumedKcalWindow = (lastConsumedKcalRecord.timestamp - GoogleFitHelper.lastConsumedKcal.timestamp) - 1;
					}

					// Height is divided by 100 to send metres, reversing the conversion done when
					// reading.
					checkAndSetVital("prefHeightCM", lastHeightRecord, GoogleFitHelper.lastHeight, DataType.TYPE_HEIGHT,
							Field.FIELD_HEIGHT, 100, 3, 0);
					checkAndSetVital("prefMassKG", lastMassRecord, GoogleFitHelper.lastMass, DataType.TYPE_WEIGHT,
							Field.FIELD_WEIGHT, 1, 3, 0);
					checkAndSetVital("prefImpedanceFatPct", lastImpedanceFatPctRecord, GoogleFitHelper.lastFatPct, DataType.TYPE_BODY_FAT_PERCENTAGE,
							Field.FIELD_PERCENTAGE, 1, 3, 0);
					// BMR and the vitals after it use mode 1, so they are only sent to Google Fit,
					// never saved locally.
					checkAndSetVital("prefBMRKcal", lastLocalBMRRecord, GoogleFitHelper.lastBmr, DataType.TYPE_BASAL_METABOLIC_RATE,
							Field.FIELD_CALORIES, 1, 1, 0);
					checkAndSetVital("prefBasalHeartRate", lastBasalHeartRateRecord, GoogleFitHelper.lastBasalHeartRate, DataType.TYPE_HEART_RATE_BPM,
							Field.FIELD_BPM, 1, 1, 0);
					checkAndSetVital("prefConsumedKcal", lastConsumedKcalRecord, GoogleFitHelper.lastConsumedKcal, DataType.TYPE_CALORIES_CONSUMED,
							Field.FIELD_CALORIES, 1, 1, consumedKcalWindow);
				}
			}
		}
		
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		// Load the history once the vitals have been synced
		if (SettingsLoader.pullFiveYears && !SettingsLoader.syncPending) {
			// Load the history from Google Fit
			new HistoryLoadTask(helper).execute();
		}
	}
	
	/**
	 * Compares local DB values to those pulled from Google Fit and either saves the newer Google Fit value locally
	 * or sends the newer local value to Google Fit, depending on the mode.
	 * @param vitalName The preference key of the vital.
	 * @param ourVital Our latest local record of the vital.
	 * @param newVital The latest record of the vital from Google Fit.
	 * @param dataType The Google Fit data type of the vital.
	 * @param googlefitField The Google Fit field holding the vital's value.
	 * @param divisor Divides our value before it is sent to Google Fit.
	 * @param mode 3 reads and writes, 2 only saves Google Fit values locally, 1 only sends our values to Google Fit.
	 * @param timeWindow How far before our timestamp the data point sent to Google Fit starts, in milliseconds.
	 */
	private void checkAndSetVital(String vitalName, VitalRecord ourVital, VitalRecord newVital, DataType dataType,
			Field googlefitField, int divisor, int mode, long timeWindow) {
		
		String mNonNumericError = GoogleFitHelper.appContext.getString(R.string.error_vital_non_numeric);
		
		// Nothing to compare when both sides are absent.
		if ((ourVital == null && newVital == null) || !vitalName.matches("pref.*")) {
			new StringBuilder("checkAndSetVital() - ").append(vitalName).append(" ").append(mNonNumericError);
			return;
		}
		
		// Google Fit holds the newer value
		if (newVital != null && (ourVital == null || ourVital.timestamp < newVital.timestamp)) {
			if (ourVital == null) {
				ourVital = new VitalRecord();
			}

			// If it's a numeric type then compare and do the copy
			if (newVital.value != null && newVital.value.matches("^[0-9.]+$")) {
				newVital.key = vitalName;
				Double newNumber = Double.parseDouble(newVital.value);
				Double oldNumber;

				if (!ourVital.value.matches("^[0-9.]+$")) {
					oldNumber = (double) 0;
				} else {
					oldNumber = Double.parseDouble(ourVital.value);
				}

				// Equal values stop here and fall through to the upload check, which then does
				// nothing because Google Fit is newer.
				if (!newNumber.equals(oldNumber)) {
					BioMetricsCalc.appendLog("Google Fit's " + vitalName + " value is newer and differs from ours:" + newNumber + " != " + oldNumber);
					
					if (mode != 3 && mode != 2) {
						return;
					}
					
					String mFailedDBError = GoogleFitHelper.appContext.getString(R.string.error_update_failed);
					String mRefreshError = GoogleFitHelper.appContext.getString(R.string.error_vital_refresh_failed);
					if (!PreferenceHelper.applyVitalChange(GoogleFitHelper.appContext, newVital, -1)) {
						Log.e("GoogleFitHelper", "updateVital() - " + mFailedDBError);
					} else if (GoogleFitHelper.vitalListener != null) {
						GoogleFitHelper.vitalListener.onVitalChanged(newVital.key);
						// The listener is cleared after one notification, so later changes in this
						// sync are not reported unless it is set again.
						GoogleFitHelper.vitalListener = null;
					} else {
						Log.e("GoogleFitHelper", "updateVital() - " + mRefreshError);
					}
					// Returning after a local save skips the upload branch for this vital.
					return;
				}
			} else {
				new StringBuilder("checkAndSetVital() - Google Git - ").append(vitalName).append(" ").append(mNonNumericError);
			}
		}
		
		// Check if Google Fit needs updated with our newer value
		if ((newVital == null || ourVital.timestamp > newVital.timestamp) && ourVital.value.matches("^[0-9.]+$")
				&& ourVital.timestamp > 0) {
			Float newNumber = Float.parseFloat(ourVital.value);
			Float oldNumber;
			
			if (newVital == null || !newVital.value.matches("^[0-9.]+$")) {
				oldNumber = (float) 0;
			} else {
				oldNumber = Float.parseFloat(newVital.value);
			}
			
			if (!newNumber.equals(oldNumber)) {
				BioMetricsCalc.appendLog("Google Fit's " + vitalName + " value is older and differs from ours:" + oldNumber + " != " + newNumber);
				
				if ((mode == 3) || (mode == 1)) {
					Float dataPointValue = Float.parseFloat(ourVital.value);

					// Divide the vital's value
					dataPointValue /= divisor;

					// The data point spans the time window up to our vital's timestamp
					long startTime = ourVital.timestamp - timeWindow;
					long endTime = ourVital.timestamp;

					// Build the vitals object for storing into Google Fit
					DataSource.Builder dataSourceBuilder = new DataSource.Builder();
					dataSourceBuilder.application = Application.forPackage(GoogleFitHelper.appContext.getPackageName());
					dataSourceBuilder.dataType = dataType;
					dataSourceBuilder.streamName = ("GoogleFitHelper" + " - " + googlefitField.getName());
					dataSourceBuilder.type = DataSource.TYPE_RAW;
					DataSet dataSet = DataSet.create(dataSourceBuilder.build());

					DataPoint dataPoint = DataPoint.create(dataSet.getDataSource());
					TimeUnit timeUnit = TimeUnit.MILLISECONDS;
					dataPoint.startTimeNanos = timeUnit.toNanos(startTime);
					dataPoint.endTimeNanos = timeUnit.toNanos(endTime);
					dataPoint.getValue(googlefitField).setFloat(dataPointValue);

					// Validate the data point against the data set before adding it
					DataSource pointSource = dataPoint.getDataSource();
					// These checks throw if the point does not match the data set or has a bad
					// time range, stopping the insert.
					Preconditions.checkArgument(pointSource.getStreamIdentifier().equals(dataSet.getDataSource().getStreamIdentifier()),
							"Conflicting data sources found %s vs %s", pointSource, dataSet.getDataSource());
					Preconditions.checkArgument(dataPoint.getDataSource().getDataType().getName().equals(dataSet.getDataSource().getDataType().getName()),
							"Conflicting data types found %s vs %s", dataPoint.getDataSource().getDataType(), dataSet.getDataSource().getDataType());
					Preconditions.checkArgument(dataPoint.getTimestamp(TimeUnit.NANOSECONDS) > 0L,
							"Data point does not have the timestamp set: %s", dataPoint);
					Preconditions.checkArgument(dataPoint.getStartTime(TimeUnit.NANOSECONDS)
							<= dataPoint.getEndTime(TimeUnit.NANOSECONDS),
							"Data point with start time greater than end time found: %s", dataPoint);
					dataSet.add(dataPoint);

					BioMetricsCalc.appendLog("Our " + googlefitField.getName() + " value has been sent to Google Fit");

					new StringBuilder("Inserting ").append(vitalName).append(" dataset in the History API");
					// A blocking insert, allowed because this runs in doInBackground.
					com.google.android.gms.common.api.Status dataSetResult = Fitness.HistoryApi
							.insertData(GoogleFitHelper.apiClient, dataSet).await();

					if (!dataSetResult.isSuccess()) {
						Log.e("GoogleFitHelper", "There was a problem inserting the " + vitalName + " dataset.");
					} else {
						new StringBuilder().append(vitalName).append(" Data insert was successful!");
					}
				}
			}
		}
	}
}
