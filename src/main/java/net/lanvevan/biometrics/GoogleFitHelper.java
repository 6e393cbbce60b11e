package net.lanvevan.biometrics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import net.lanvevan.biometrics.core.BioMetricsCalc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds static references to the Google Fit API client and a BioMetricsCalculator for use by other
 * Google Fit helper implementations. Used to read and write to and from Google Fit.
 */
public final class GoogleFitHelper {
	/**
	 * Shared by every helper instance and by the sync and history tasks, which read it through the
	 * class.
	 */
	final static BioMetricsCalc bioCalculator = BioMetricsCalc.getInstance();
	protected static GoogleApiClient apiClient = null;
	protected static Context appContext = null;
	/**
	 * Filled by extractVitals with the newest Google Fit value of each vital; VitalsSyncTask
	 * compares these against the local database.
	 */
	static VitalRecord lastMass, lastHeight, lastBasalHeartRate, lastConsumedKcal, lastBmr, lastFatPct;
	static VitalUpdateListener vitalListener;
	
	/**
	 * Storing the context and client statically makes the newest instance win for all static
	 * methods and tasks.
	 */
	public GoogleFitHelper(Context context, GoogleApiClient client) {
		GoogleFitHelper.appContext = context;
		apiClient = client;
		
		if (appContext != null) {
			// Syncing and the delete or revoke path exclude each other; only one runs per
			// construction.
			if (SettingsLoader.syncToGoogle) {
				// Run a sync of all vitals
				new VitalsSyncTask(this).execute();
			} else {
				if (SettingsLoader.shouldDeleteGoogleFit()) {
					BioMetricsCalc.appendLog("GoogleFitHelperdeleteData()");
					// Setup the date range
					Date now = new Date();
					Calendar cal = Calendar.getInstance();
					cal.setTime(now);
					long endTime = cal.getTimeInMillis();
					// Five years back from now; the delete covers the same span the history read
					// uses.
					cal.add(Calendar.YEAR, -5);
					long startTime = cal.getTimeInMillis();

					DataDeleteRequest.Builder deleteRequestBuilder = new DataDeleteRequest.Builder();
					TimeUnit timeUnit = TimeUnit.MILLISECONDS;
					// These checks throw before the builder fields are set, so a bad range never
					// reaches the request.
					Preconditions.checkArgument(startTime > 0L, "Invalid start time :%d", Long.valueOf(startTime));
					Preconditions.checkArgument(endTime > startTime, "Invalid end time :%d", Long.valueOf(endTime));
					deleteRequestBuilder.startTimeMillis = timeUnit.toMillis(startTime);
					deleteRequestBuilder.endTimeMillis = timeUnit.toMillis(endTime);

					// Build out datatype iterations
					DataDeleteRequest deleteRequest = deleteRequestBuilder.addDataType(DataType.TYPE_HEIGHT)
							.addDataType(DataType.TYPE_WEIGHT)
							.addDataType(DataType.TYPE_HEART_RATE_BPM)
							.addDataType(DataType.TYPE_CALORIES_CONSUMED)
							.addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE)
							.addDataType(DataType.TYPE_BASAL_METABOLIC_RATE)
							.build();

					// The connect call is expected to block here, since the connection is checked
					// again right after and not waited on.
					if (!apiClient.isConnected()) {
						apiClient.connect();
					}

					if(apiClient.isConnected()) {
						Fitness.HistoryApi.deleteData(apiClient, deleteRequest)
								.setResultCallback(new DeleteDataCallback());
					} else {
						Log.e("GoogleFitHelper", "Failed to delete your data from Google Fit due to a connection error");
						BioMetricsCalc.appendLog("Failed to delete your data from Google Fit due to a connection error");
					}
				}
				
				if (SettingsLoader.shouldRevokeGoogleFit()) {
					BioMetricsCalc.appendLog("revokeGoogleFitPermissions");
					
					// Revoke Google Fit permissions to prevent future connections
					
					if (!apiClient.isConnected()) {
						apiClient.connect();
					}

					if(apiClient.isConnected()) {
						Fitness.ConfigApi.disableFit(apiClient)
								.setResultCallback(new RevokeAccessCallback());
					} else {
						Log.e("GoogleFitHelper", "Google Fit wasn't disabled due to a connection error");
						BioMetricsCalc.appendLog("Google Fit wasn't disabled due to a connection error");
					}
				}
				
				// Reset the indicator that we've connected or attempted to connect to Google Fit
				SettingsLoader.googleFitConnected = false;
			}
		}
	}
	
	/**
	 * Communicates with the Google Fit API and fetches some data based on the passed request.
	 * @param readRequest A request containing the details of the data to be retrieved.
	 * @return The DataReadResult containing the results of the request from the Google Fit service.
	 */
	static DataReadResult readData(DataReadRequest readRequest) {
		// Blocks until the service answers, so this must only be called off the main thread, as
		// the async tasks do.
		return Fitness.HistoryApi.readData(apiClient, readRequest).await();
	}
	
	/**
	 * Creates a request to retrieve data from Google Fit. Specifically the weight, height, Basal Metabolic Rate, Rate of consumption of Kilocalories, Heart Rate, and Body Fat Percentage. Reaches back up to five years into the past.
	 * @param latestOnly If true then 1 is the limit set for each data type, otherwise 2000.
	 * @return The read request.
	 */
	protected static DataReadRequest buildReadRequest(boolean latestOnly) {
		Calendar cal = Calendar.getInstance();
		Date endDate = new Date();
		cal.setTime(endDate);
		long endTime = cal.getTimeInMillis();
		cal.add(Calendar.YEAR, -5);
		long startTime = cal.getTimeInMillis();
		
		// Logged at error level although it is only informational, so it shows up under default
		// log filters.
		Log.e("GoogleFitHelper", "Range End: " + new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(endTime));
		
		DataReadRequest.Builder readRequestBuilder = new DataReadRequest.Builder()
			.read(DataType.TYPE_WEIGHT)
			.read(DataType.TYPE_HEIGHT)
			.read(DataType.TYPE_HEART_RATE_BPM)
			.read(DataType.TYPE_CALORIES_CONSUMED)
			.read(DataType.TYPE_BASAL_METABOLIC_RATE)
			.read(DataType.TYPE_BODY_FAT_PERCENTAGE);

		// Instruct the SDK to report back events within a time range
		TimeUnit timeUnit = TimeUnit.MILLISECONDS;
		readRequestBuilder.startTimeMillis = timeUnit.toMillis(startTime);
		readRequestBuilder.endTimeMillis = timeUnit.toMillis(endTime);
		
		// Limit the number of returned data points per data type
		int limit;
		// A limit of one per data type gives only the newest point, which is what the sync
		// compares against.
		if (latestOnly) {
			limit = 1;
		} else {
			limit = 2000;
		}
		// The limit is always 1 or 2000, so this check cannot fail as written.
		Preconditions.checkArgument(limit > 0, "Invalid limit %d is specified", Integer.valueOf(limit));
		readRequestBuilder.limit = limit;
		
		// Check these things before building the read request:
		// - At least one data source or data type, aggregated or detailed
		// - Start date - must be greater than zero
		// - End date - must be greater than zero and greater than the start date
		// - Bucketing - required when requesting aggregation and not allowed otherwise
		Preconditions.checkState(!readRequestBuilder.dataSources.isEmpty() || !readRequestBuilder.dataTypes.isEmpty()
				|| !readRequestBuilder.aggregatedDataSources.isEmpty() || !readRequestBuilder.aggregatedDataTypes.isEmpty(),
				"Must add at least one data source (aggregated or detailed)");
		Preconditions.checkState(readRequestBuilder.startTimeMillis > 0L, "Invalid start time: %s",
				Long.valueOf(readRequestBuilder.startTimeMillis));
		Preconditions.checkState(readRequestBuilder.endTimeMillis > 0L && readRequestBuilder.endTimeMillis > readRequestBuilder.startTimeMillis,
				"Invalid end time: %s", Long.valueOf(readRequestBuilder.endTimeMillis));
		// No aggregated types or sources are added above, so the bucketing field must stay 0 for
		// this check to pass.
		boolean noAggregation = readRequestBuilder.aggregatedDataSources.isEmpty() && readRequestBuilder.aggregatedDataTypes.isEmpty();
		Preconditions.checkState((noAggregation && readRequestBuilder.bucketType == 0)
				|| (!noAggregation && readRequestBuilder.bucketType != 0),
				"Must specify a valid bucketing strategy while requesting aggregation");
		DataReadRequest readRequest = new DataReadRequest(readRequestBuilder);
		
		return readRequest;
	}
	
	/**
	 * Extracts the vitals from a Google Fit DataReadResult so that the rest of the app does not
	 * depend on the Google Fit data model.
	 * @param dataReadResult The DataReadResult returned from the Google Fit service.
	 * @return A list of VitalRecord objects parsed from the DataReadResult.
	 */
	protected static List extractVitals(DataReadResult dataReadResult) {
		List results = new ArrayList();
		
		// Used to retrieve either aggregated or non-aggregated data from the DataReadResult
		if (dataReadResult.getBuckets().size() > 0) { // DataSets from DataBuckets
			new StringBuilder("Number of returned buckets of DataSets is: ").append(dataReadResult.getBuckets().size());
			BioMetricsCalc.appendLog("Number of returned buckets of DataSets is: " + dataReadResult.getBuckets().size());
			for (Bucket bucket : dataReadResult.getBuckets()) {
				List<DataSet> dataSets = bucket.getDataSets();
				for (DataSet dataSet : dataSets) {
					results.addAll(extractVitalsFromSet(dataSet));
				}
			}
		} else if (dataReadResult.getDataSets().size() > 0) { // DataSets
			new StringBuilder("Number of returned DataSets is: ").append(dataReadResult.getDataSets().size());
			BioMetricsCalc.appendLog("Number of returned DataSets is: " + dataReadResult.getDataSets().size());
			for (DataSet dataSet : dataReadResult.getDataSets()) {
				results.addAll(extractVitalsFromSet(dataSet));
			}
		}
		
		return results;
	}
	
	/**
	 * Returns the VitalRecords found for the passed DataSet.
	 * @param dataSet The Google Fit DataSet to parse for VitalRecords.
	 * @return A list of values parsed from the DataSet.
	 */
	private static List extractVitalsFromSet(DataSet dataSet) {
		// Used for non-aggregated data reads
		new StringBuilder("Data returned for Data type: ").append(dataSet.getDataSource().getDataType().getName());
		BioMetricsCalc.appendLog("Data returned for Data type: " + dataSet.getDataSource().getDataType().getName());
		
		VitalRecord record = null;
		List records = new ArrayList();
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		
		// Points are handled in data set order, so each last vital field ends up holding the final
		// point of its type.
		for (DataPoint dataPoint : Collections.unmodifiableList(dataSet.dataPoints)) {
			BioMetricsCalc.appendLog("Data point:" + "\t" + "Type: " + dataPoint.getDataSource().getDataType().getName() + "\t" + "Start: " + dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)) + "\t" + "End: " + dateFormat.format(dataPoint.getEndTime(TimeUnit.MILLISECONDS)));
			new StringBuilder("\tType: ").append(dataPoint.getDataSource().getDataType().getName());
			new StringBuilder("\tStart: ").append(dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)));
			new StringBuilder("\tEnd: ").append(dateFormat.format(dataPoint.getEndTime(TimeUnit.MILLISECONDS)));
			for (Field field : dataPoint.getDataSource().getDataType().getFields()) {
				new StringBuilder("\tField: ").append(field.getName()).append(" Value: ").append(dataPoint.getValue(field));
				BioMetricsCalc.appendLog("\tField: " + field.getName() + " Value: " + dataPoint.getValue(field));
				
				// A point sets a last vital field only when both the data type and the field name
				// match.
				if (dataSet.getDataSource().getDataType().getName().equals(DataType.TYPE_WEIGHT.getName())
						&& field.getName().equals(Field.FIELD_WEIGHT.getName())) {
					record = new VitalRecord(0, "prefMassKG", dataPoint.getValue(field).toString(), dataPoint.getEndTime(TimeUnit.MILLISECONDS));
					// Store the most recent value to track the changes
					lastMass = record;
				} else if (dataSet.getDataSource().getDataType().getName().equals(DataType.TYPE_HEIGHT.getName())
						&& field.getName().equals(Field.FIELD_HEIGHT.getName())) {
					// Convert to centimeters
					record = new VitalRecord(0, "prefHeightCM", "" + (Float.parseFloat(dataPoint.getValue(field).toString()) * 100), dataPoint.getEndTime(TimeUnit.MILLISECONDS));
					lastHeight = record;
				} else if (dataSet.getDataSource().getDataType().getName().equals(DataType.TYPE_HEART_RATE_BPM.getName())
						&& field.getName().equals(Field.FIELD_BPM.getName())) {
					record = new VitalRecord(0, "prefBasalHeartRate", dataPoint.getValue(field).toString(), dataPoint.getEndTime(TimeUnit.MILLISECONDS));
					lastBasalHeartRate = record;
				} else if (dataSet.getDataSource().getDataType().getName().equals(DataType.TYPE_CALORIES_CONSUMED.getName())
						&& field.getName().equals(Field.FIELD_CALORIES.getName())) {
					record = new VitalRecord(0, "prefConsumedKcal", dataPoint.getValue(field).toString(), dataPoint.getEndTime(TimeUnit.MILLISECONDS));
					lastConsumedKcal = record;
				} else if (dataSet.getDataSource().getDataType().getName().equals(DataType.TYPE_BODY_FAT_PERCENTAGE.getName())
						&& field.getName().equals(Field.FIELD_PERCENTAGE.getName())) {
					record = new VitalRecord(0, "prefImpedanceFatPct", dataPoint.getValue(field).toString(), dataPoint.getEndTime(TimeUnit.MILLISECONDS));
					lastFatPct = record;
				} else if (dataSet.getDataSource().getDataType().getName().equals(DataType.TYPE_BASAL_METABOLIC_RATE.getName())
						&& field.getName().equals(Field.FIELD_CALORIES.getName())) {
					// BMR only updates lastBmr and is never added to the returned list.
					lastBmr = new VitalRecord(0, "prefBMRKcal", dataPoint.getValue(field).toString(), dataPoint.getEndTime(TimeUnit.MILLISECONDS));
				}
				
				// Only collect the records when the history is being loaded
				if (record != null) {
					// Without a history pull the list stays empty and only the last vital fields
					// are updated; record is then kept and never reset.
					if (SettingsLoader.pullFiveYears) {
						records.add(record);
						
						record = null;
					}
				}
			}
		}
		
		return records;
	}
}
