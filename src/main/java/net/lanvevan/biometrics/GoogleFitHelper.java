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
					deleteRequestBuilder.a = timeUnit.toMillis(startTime);
					deleteRequestBuilder.b = timeUnit.toMillis(endTime);

					// Build out datatype iterations
					DataDeleteRequest deleteRequest = deleteRequestBuilder.addDataType(DataType.v)
							.addDataType(DataType.w)
							.addDataType(DataType.l)
							.addDataType(DataType.e)
							.addDataType(DataType.x)
							.addDataType(DataType.g)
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
			.read(DataType.w)
			.read(DataType.v)
			.read(DataType.l)
			.read(DataType.e)
			.read(DataType.g)
			.read(DataType.x);

		// Instruct the SDK to report back events within a time range
		TimeUnit timeUnit = TimeUnit.MILLISECONDS;
		readRequestBuilder.f = timeUnit.toMillis(startTime);
		readRequestBuilder.g = timeUnit.toMillis(endTime);
		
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
		readRequestBuilder.j = limit;
		
		// Check these things before building the read request:
		// - At least one data source or data type, aggregated or detailed
		// - Start date - must be greater than zero
		// - End date - must be greater than zero and greater than the start date
		// - Bucketing - required when requesting aggregation and not allowed otherwise
		Preconditions.checkState(!readRequestBuilder.b.isEmpty() || !readRequestBuilder.a.isEmpty()
				|| !readRequestBuilder.d.isEmpty() || !readRequestBuilder.c.isEmpty(),
				"Must add at least one data source (aggregated or detailed)");
		Preconditions.checkState(readRequestBuilder.f > 0L, "Invalid start time: %s",
				Long.valueOf(readRequestBuilder.f));
		Preconditions.checkState(readRequestBuilder.g > 0L && readRequestBuilder.g > readRequestBuilder.f,
				"Invalid end time: %s", Long.valueOf(readRequestBuilder.g));
		// No aggregated types or sources are added above, so the bucketing field must stay 0 for
		// this check to pass.
		boolean noAggregation = readRequestBuilder.d.isEmpty() && readRequestBuilder.c.isEmpty();
		Preconditions.checkState((noAggregation && readRequestBuilder.h == 0)
				|| (!noAggregation && readRequestBuilder.h != 0),
				"Must specify a valid bucketing strategy while requesting aggregation");
		DataReadRequest readRequest = new DataReadRequest(readRequestBuilder, (byte) 0);
		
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
		if (dataReadResult.d.size() > 0) { // DataSets from DataBuckets
			new StringBuilder("Number of returned buckets of DataSets is: ").append(dataReadResult.d.size());
			BioMetricsCalc.appendLog("Number of returned buckets of DataSets is: " + dataReadResult.d.size());
			for (Bucket bucket : dataReadResult.d) {
				List<DataSet> dataSets = bucket.g;
				for (DataSet dataSet : dataSets) {
					results.addAll(extractVitalsFromSet(dataSet));
				}
			}
		} else if (dataReadResult.b_3.size() > 0) { // DataSets
			new StringBuilder("Number of returned DataSets is: ").append(dataReadResult.b_3.size());
			BioMetricsCalc.appendLog("Number of returned DataSets is: " + dataReadResult.b_3.size());
			for (DataSet dataSet : dataReadResult.b_3) {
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
		new StringBuilder("Data returned for Data type: ").append(dataSet.b.b.U);
		BioMetricsCalc.appendLog("Data returned for Data type: " + dataSet.b.b.U);
		
		VitalRecord vString = null;
		List vStrings = new ArrayList();
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		
		// Points are handled in data set order, so each last vital field ends up holding the final
		// point of its type.
		for (DataPoint dataPoint : Collections.unmodifiableList(dataSet.c)) {
			BioMetricsCalc.appendLog("Data point:" + "\t" + "Type: " + dataPoint.b.b.U + "\t" + "Start: " + dateFormat.format(dataPoint.b(TimeUnit.MILLISECONDS)) + "\t" + "End: " + dateFormat.format(dataPoint.c(TimeUnit.MILLISECONDS)));
			new StringBuilder("\tType: ").append(dataPoint.b.b.U);
			new StringBuilder("\tStart: ").append(dateFormat.format(dataPoint.b(TimeUnit.MILLISECONDS)));
			new StringBuilder("\tEnd: ").append(dateFormat.format(dataPoint.c(TimeUnit.MILLISECONDS)));
			for (Field field : dataPoint.b.b.V) {
				new StringBuilder("\tField: ").append(field.X).append(" Value: ").append(dataPoint.getValue(field));
				BioMetricsCalc.appendLog("\tField: " + field.X + " Value: " + dataPoint.getValue(field));
				
				// A point sets a last vital field only when both the data type and the field name
				// match.
				if (dataSet.b.b.U.equals(DataType.w.U)
						&& field.X.equals(Field.l_2.X)) {
					vString = new VitalRecord(0, "prefMassKG", dataPoint.getValue(field).toString(), dataPoint.c(TimeUnit.MILLISECONDS));
					// Store the most recent value to track the changes
					lastMass = vString;
				} else if (dataSet.b.b.U.equals(DataType.v.U)
						&& field.X.equals(Field.k.X)) {
					// Convert to centimeters
					vString = new VitalRecord(0, "prefHeightCM", "" + (Float.parseFloat(dataPoint.getValue(field).toString()) * 100), dataPoint.c(TimeUnit.MILLISECONDS));
					lastHeight = vString;
				} else if (dataSet.b.b.U.equals(DataType.l.U)
						&& field.X.equals(Field.e.X)) {
					vString = new VitalRecord(0, "prefBasalHeartRate", dataPoint.getValue(field).toString(), dataPoint.c(TimeUnit.MILLISECONDS));
					lastBasalHeartRate = vString;
				} else if (dataSet.b.b.U.equals(DataType.e.U)
						&& field.X.equals(Field.r.X)) {
					vString = new VitalRecord(0, "prefConsumedKcal", dataPoint.getValue(field).toString(), dataPoint.c(TimeUnit.MILLISECONDS));
					lastConsumedKcal = vString;
				} else if (dataSet.b.b.U.equals(DataType.x.U)
						&& field.X.equals(Field.n.X)) {
					vString = new VitalRecord(0, "prefImpedanceFatPct", dataPoint.getValue(field).toString(), dataPoint.c(TimeUnit.MILLISECONDS));
					lastFatPct = vString;
				} else if (dataSet.b.b.U.equals(DataType.g.U)
						&& field.X.equals(Field.r.X)) {
					// BMR only updates lastBmr and is never added to the returned list.
					lastBmr = new VitalRecord(0, "prefBMRKcal", dataPoint.getValue(field).toString(), dataPoint.c(TimeUnit.MILLISECONDS));
				}
				
				// Only collect the records when the history is being loaded
				if (vString != null) {
					// Without a history pull the list stays empty and only the last vital fields
					// are updated; vString is then kept and never reset.
					if (SettingsLoader.pullFiveYears) {
						vStrings.add(vString);
						
						vString = null;
					}
				}
			}
		}
		
		return vStrings;
	}
}
