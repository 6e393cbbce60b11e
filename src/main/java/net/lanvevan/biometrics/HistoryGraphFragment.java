package net.lanvevan.biometrics;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LegendRenderer;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import net.lanvevan.biometrics.core.BodyFat;
import net.lanvevan.biometrics.core.BodyMetricsCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HistoryGraphFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class HistoryGraphFragment extends Fragment
{
    /// A static flag to indicate when views within the Activity need to be rebuilt and displayed.
    private static boolean needsRebuild = false;

    private static final Boolean graphTypeDefault = true;
    private static final Integer maxTickDivisor = 16;
    private static final Integer maxSeriesPoints = 50000;
    private String vitalKey;
    private List graphViews = new ArrayList(2);
    private List dataLabels = new ArrayList<String>();
    Boolean graphType;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param vitalKey     Key corresponding to the Biometrics vital to graph.
     * @return A new instance of fragment HistoryGraphFragment.
     */
    public static HistoryGraphFragment newInstance(String vitalKey)
    {
        HistoryGraphFragment fragment = new HistoryGraphFragment();
        Bundle args = new Bundle();
        args.putString("vitalKey", vitalKey);
        args.putBoolean("graphType", graphTypeDefault);
        fragment.setArguments(args);
        return fragment;
    }   // end newInstance()


    public HistoryGraphFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vitalKey = getArguments().getString("vitalKey");
            graphType = getArguments().getBoolean("graphType");
        }
        // Graphs are built in onCreate, before any view exists, so onCreateView can choose between
        // the graph and the text.
        buildGraphs();
    }   // end onCreate()


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_history_graph, container, false);

        // Make a graph, or setup the default 'no graph' message
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.history_graph);
        TextView textView = (TextView) v.findViewById(R.id.history_text);
        // This must use the same two-point threshold as buildGraphs. When there are fewer labels,
        // graphViews is empty.
        if (dataLabels.size() < 2) {
            // Supply default text when data points are insufficient for graphing
            textView.setTextSize(24);
            textView.setText(getString(R.string.history_graph_text));
        }
        else {
            // Create the graph display objects
            textView.setText("");
            addGraphToLayout(layout);
        }

        return v;
    }   // end onCreateView()


    /**
     * Adds the selected graph to the layout.
     * First detaches the graph from any parent (such as another layout), if required.
     *
     * @param layout   Layout to add the graph to.
     */
    private void addGraphToLayout(LinearLayout layout)
    {
        // If a rebuild was requested, new GraphView objects are made before one is attached, so
        // the stale views are dropped.
        if (needsRebuild) buildGraphs();
        // Fewer than two numeric records build no graph, so there is none to add.
        if (graphViews.size() < 2) return;
        // A true graphType picks the bar graph at index 1, and false picks the line graph at index
        // 0.
        if (graphType) {
            // A View can have only one parent. The graph is detached before being added again, or
            // addView throws.
            ViewGroup parent = (ViewGroup) ((GraphView)graphViews.get(1)).getParent();
            if (parent != null) parent.removeView((View) graphViews.get(1));
            layout.addView((View) graphViews.get(1));
        }
        else {
            // Detach from the previous layout before assigning to this one.
            ViewGroup parent = (ViewGroup) ((GraphView)graphViews.get(0)).getParent();
            if (parent != null) parent.removeView((View) graphViews.get(0));
            layout.addView((View) graphViews.get(0));
        }
        // The flag is static, so clearing it here covers every instance of this fragment.
        needsRebuild = false;
    }   // end addGraphToLayout()


    /*
     * Clears the graph container within the given view and adds the graph to it again.
     */
    public final void invalidateViews(View view)
    {
        // A NullPointerException while rebuilding, such as a missing layout, is logged and shown
        // as a toast rather than crashing the screen.
        try {
            if (view != null) {
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.history_graph);
                layout.removeAllViews();
                addGraphToLayout(layout);
            }
        } catch (NullPointerException e) {
            Log.e(HistoryGraphFragment.class.getSimpleName(), "invalidateViews() - " + e.getMessage());
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }   // end invalidateViews()


    @Override
    public void onResume()
    {
        // If rebuild was requested, rebuild the graph objects and view
        if (needsRebuild) invalidateViews(getView());
        super.onResume();
    }   //end onResume()


    /**
     * Sets the flag to indicate a rebuild of the views contained within the Activity is needed.
     * No values are reloaded here, only a flag is set to indicate one is needed.
     */
     public static void requestRebuild() { needsRebuild = true; }

    /**
     * Rebuilds graphs after initialization or data change.
     * Note also, rebuilding the graphs detaches them from previous parent components.
     */
    private void buildGraphs()
    {
        DatabaseManager.getHelper(); // Init database manager
        List<VitalRecord> items = BiometricsDbHelper.getVitalHistory(vitalKey);

        BarGraphSeries<DataPoint> barSeries = new BarGraphSeries<DataPoint>();

        LineGraphSeries<DataPoint> lineSeries = new LineGraphSeries<DataPoint>();
        LineGraphSeries<DataPoint> lineSeries2 = new LineGraphSeries<DataPoint>();      // One series for each secondary scale
        LineGraphSeries<DataPoint> lineSeries3 = new LineGraphSeries<DataPoint>();
        LineGraphSeries<DataPoint> lineSeries4 = new LineGraphSeries<DataPoint>();
        Integer i = 0;

        // Clear previous data, and re-add
        dataLabels = new ArrayList<String>();
        graphViews = new ArrayList(2);
        for (VitalRecord item : items)
        {
            // Skip non-numeric values; a number has at most one point.
            if (item.value.matches(MeasurementHelper.PLAIN_NUMBER)) {
                // Points are numbered from 1 in the order the records come back, so the x value is
                // a sequence number, not a time.
                i++;
                Double value = Double.parseDouble(item.value);
                dataLabels.add(i.toString());

                // Add a data point to each series
                barSeries.appendData(new DataPoint(i, Double.parseDouble(item.value)), false, maxSeriesPoints);
                lineSeries.appendData(new DataPoint(i, Double.parseDouble(item.value)), false, maxSeriesPoints);
                // Each helper builds a new point and is called twice. A vital key with no
                // secondary scale gets null here and leaves that series empty.
                if (buildRatioPoint(i, value) != null)
                    lineSeries2.appendData(buildRatioPoint(i, value), false, maxSeriesPoints);
                if (buildFatPoint(i, value) != null)
                    lineSeries3.appendData(buildFatPoint(i, value), false, maxSeriesPoints);
                if (buildBmiPoint(i, value) != null)
                    lineSeries4.appendData(buildBmiPoint(i, value), false, maxSeriesPoints);
            }
        }

        // Require 2 or more points to graph
        if (i >= 2)
        {
            // The number of y values to label is determined from the range of the dataset.

            Double lowestNum = barSeries.getLowestValueY();
            Double highestNum = barSeries.getHighestValueY();

            // Reduce the lables displayed to 10 items, if over 10 points
            String[] dataLabelArray;
            // At most 10 x labels are shown. Shorter lists are used as they are, without the
            // leading space.
            if (dataLabels.size() > 10)
            {
                // With 25 labels the step is 2.5, so the 10 sampled labels spread over all the points.
                float byNth = dataLabels.size()/10f;
                dataLabelArray = new String[10];
                for (int lbi = 0; lbi < 10; lbi++)
                {
                    // Round to nearest, but avoid exceeding zero-based max list index
                    int lbiIdx = (Math.round(lbi * byNth) < dataLabels.size()) ?
                            Math.round(lbi * byNth) : dataLabels.size() - 1;

                    // Pad each label with a leading space.
                    dataLabelArray[lbi] =  " " + dataLabels.get(lbiIdx);
                }
            }
            else { dataLabelArray = (String[]) dataLabels.toArray(new String[dataLabels.size()]); }


            // Determine a y-value and number of interval rows by evaluating
            // the range, expanded by a fraction of the actual range.
            Double gridMinAdj = ((highestNum-lowestNum)/5);
            // The range is widened downward by a fifth of the data range. For values 70.4 to 80.9
            // the adjustment is 2.1, so interimMin is floor(68.3) = 68.
            Double interimMin = Math.floor(lowestNum-gridMinAdj);
            // If the rounded minimum equals the floored lowest value, lower it by one:
            Double gridMin = (interimMin == Math.floor(lowestNum)) ? interimMin-1 : interimMin;
            Double gridMax = Math.ceil(highestNum);
            int ySeriesLength = (int) (gridMax-gridMin);
            // The row count includes both ends of the range. A span of 68 to 81 gives 14 levels,
            // not 13.
            ySeriesLength += 1; // Add a level.
            // Determine a divisor for the ySeriesLength interval values to display.
            int ySeriesDivisor = (int) Math.ceil((double)ySeriesLength/maxTickDivisor);
            // Rounded up: with 19 levels and a divisor of 2 this gives 10 rows, stepping 2 at a
            // time from gridMin, so the last row is gridMin + 18, the top level.
            ySeriesLength = (ySeriesDivisor > 1) ? (int) Math.ceil((double) ySeriesLength/ySeriesDivisor) : ySeriesLength;
            // Numbers to display on y-grid lines rendered on graph:
            String[] gridNumArray = new String[ySeriesLength];
            // Render the interval values to text for display as the y values
            // (in series up to specified number of required levels)
            int idx = 0;
            // This fills exactly ySeriesLength labels, starting at the truncated gridMin and
            // stepping by ySeriesDivisor. The loop bound and the array size must stay in step, or
            // idx runs past the array.
            for (Integer k = gridMin.intValue(); k < gridMin+(ySeriesDivisor * ySeriesLength); k += ySeriesDivisor) {
                gridNumArray[idx] = k.toString(); idx++;
            }

            // Find the secondary scale min/max range from the min/max of each secondary series.
            Double lowest2 = lineSeries2.getLowestValueY();
            Double lowest3 = (lineSeries3.getLowestValueY() < lowest2) ? lineSeries3.getLowestValueY() : lowest2;
            Double lowest4 = (lineSeries4.getLowestValueY() < lowest3) ? lineSeries4.getLowestValueY() : lowest3;
            Double secondScaleMin = Math.floor(lowest4);

            // These track the largest maximum across the secondary series, rounded up to give the
            // right-hand scale's upper bound.
            Double highest2 = lineSeries2.getHighestValueY();
            Double highest3 = (lineSeries3.getHighestValueY() > highest2) ? lineSeries3.getHighestValueY() : highest2;
            Double highest4 = (lineSeries4.getHighestValueY() > highest3) ? lineSeries4.getHighestValueY() : highest3;
            Double secondScaleMax = Math.ceil(highest4);

            // Create a GraphView object and set common properties
            GraphView graph = new GraphView(getActivity());
            lineSeries.setThickness(14);
            lineSeries.setDrawDataPoints(false);
            lineSeries.setTitle(BioMetrIcs.appState.getPrefTitle(getActivity(), vitalKey));

            setupGraph(graph, gridMin, gridMax, ySeriesLength, dataLabelArray, gridNumArray, lineSeries);

            // Optional second scale (right side), when any secondary series has data:
            if (!lineSeries2.isEmpty() || !lineSeries3.isEmpty() || !lineSeries4.isEmpty()) {

                // set manual y min/max values
                graph.getSecondScale().setMaxY(secondScaleMax);
                graph.getSecondScale().setMinY(secondScaleMin);

                // Legend:
                graph.getLegendRenderer().setVisible(true);
                graph.getLegendRenderer().setAlign(LegendRenderer.LegendAlign.TOP);

                if (!("".equals(getSecondScaleTitle())) && !(lineSeries2.isEmpty())) {
                    lineSeries2.setTitle(getSecondScaleTitle());
                    graph.getSecondScale().addSeries(lineSeries2);
                    lineSeries2.setColor(Color.RED);
                }

                if (!("".equals(getTertiaryScaleTitle())) && !(lineSeries3.isEmpty())) {
                    lineSeries3.setTitle(getTertiaryScaleTitle());
                    graph.getSecondScale().addSeries(lineSeries3);
                    lineSeries3.setColor(Color.GREEN);
                }

                if (!("".equals(getQuaternaryScaleTitle())) && !(lineSeries4.isEmpty())) {
                    lineSeries4.setTitle(getQuaternaryScaleTitle());
                    graph.getSecondScale().addSeries(lineSeries4);
                    lineSeries4.setColor(Color.MAGENTA);
                }
            }
            // The line graph is always added first, at index 0, and the bar graph at index 1.
            // addGraphToLayout relies on this order when it picks a graph by graphType.
            graphViews.add(graph);

            // Create second GraphView object.
            graph = new GraphView(getActivity());
            barSeries.setDrawValuesOnTop(false);
            barSeries.setSpacing(15);
            barSeries.setTitle(BioMetrIcs.appState.getPrefTitle(getActivity(), vitalKey));
            graphViews.add(setupGraph(graph, gridMin, gridMax, ySeriesLength, dataLabelArray, gridNumArray, barSeries));
        }   //eo if()
    }   // end buildGraphs()

    private GraphView setupGraph(GraphView graph,
                Double gridMin, Double gridMax, Integer ySeriesLength, String[] dataLabelArray,
                String[] gridNumArray, BaseSeries<DataPoint> series)
    {
        // The <em>X</em> label format:
        StaticLabelsFormatter labelFormatter = new StaticLabelsFormatter(graph);
        labelFormatter.setHorizontalLabels(dataLabelArray);
        // The Y label format:
        labelFormatter.setVerticalLabels(gridNumArray);

        // Add first data series:
        graph.addSeries(series);

        // Graph styles:
        graph.setClickable(true);
        graph.getViewport().setScalable(false);
        graph.getViewport().setYAxisBoundsManual(true);

        // Set the y-axis's minimum and maximum values:
        graph.getViewport().setMinY(gridMin);
        graph.getViewport().setMaxY(gridMax);

        // Set the x-axis mimimum and maximum value:
        graph.getViewport().setXAxisBoundsManual(true);

        // Only the bar series gets half a unit of padding at each end and the custom label
        // formatter, so the end points are not cut off. The line series uses its exact x range.
        if (series instanceof BarGraphSeries) {
            // Offset the left most and right most ends, for cropped series readability
            graph.getViewport().setMinX(series.getLowestValueX()-0.5);
            graph.getViewport().setMaxX(series.getHighestValueX()+0.5);
            graph.getGridLabelRenderer().setLabelFormatter(labelFormatter);
        } else {
            graph.getViewport().setMinX(series.getLowestValueX());
            graph.getViewport().setMaxX(series.getHighestValueX());
        }

        graph.setTitle(BioMetrIcs.appState.getPrefTitle(getActivity(), vitalKey));

        // The number of vertical labels matches the number of strings in gridNumArray.
        graph.getGridLabelRenderer().setNumVerticalLabels(ySeriesLength);

        // OnClick Listener:
        graph.setOnClickListener(new HistoryClickListener(this));

        return graph;
    }

    private String getSecondScaleTitle() {
        // An empty string means the vital has no secondary series. buildGraphs skips any scale
        // whose title is empty.
        return (this.vitalKey.equals("prefMassKG") || this.vitalKey.equals("prefHeightCM")) ? "BMI" :
                this.vitalKey.equals("prefWaistMinCircumCM") ? "Waist to Hip" :
                        this.vitalKey.equals("prefHipsCircumCM") ? "Waist to Hip" :
                                this.vitalKey.equals("prefWaistNavelCircumCM") ? "Navel to Hip" : "";
    }

    private String getTertiaryScaleTitle() {
        return (this.vitalKey.equals("prefMassKG") || this.vitalKey.equals("prefHeightCM")) ? "Fat%" :
                this.vitalKey.equals("prefWaistMinCircumCM") ? "Waist to Height" :
                        this.vitalKey.equals("prefHipsCircumCM") ? "Navel to Hip" :
                                this.vitalKey.equals("prefWaistNavelCircumCM") ? "Navel to Height" :
                                        "";
    }

    private String getQuaternaryScaleTitle() {
        // Only mass and height have a newBMI series. Keys ending in SkinfoldMM get a title here,
        // but buildBmiPoint returns no points for them, so their series stays empty.
        return (this.vitalKey.equals("prefMassKG") || this.vitalKey.equals("prefHeightCM")) ? "newBMI" :
                this.vitalKey.endsWith("SkinfoldMM") ? "Fat% - Parrillo" : "";
    }

    /**
     * Builds the second-scale data point (BMI or circumference ratio) for the currently-viewed
     * "vital", or null if none applies.
     */
    private DataPoint buildRatioPoint(int idx, double dataPoint)
    {
        // Any other vital key returns null, which leaves the matching series empty. Ratios use the
        // person's current stored values for the measurement that is not being graphed.
        switch(this.vitalKey)
        {
            case "prefMassKG":
                return new DataPoint(idx, BodyMetricsCalculator.bodyMassIndex(dataPoint, BioMetrIcs.vitals.vitals.getHeightCM()));
            case "prefHeightCM":
                return new DataPoint(idx, BodyMetricsCalculator.bodyMassIndex(BioMetrIcs.vitals.vitals.getMassKG(), dataPoint));
            case "prefWaistMinCircumCM":
                return new DataPoint(idx, BodyMetricsCalculator.computeQuotientA(dataPoint, BioMetrIcs.vitals.vitals.getCirc().getHipsCircumCM()));
            case "prefWaistNavelCircumCM":
                return new DataPoint(idx, BodyMetricsCalculator.computeQuotientB(dataPoint, BioMetrIcs.vitals.vitals.getCirc().getHipsCircumCM()));
            case "prefHipsCircumCM":
                return new DataPoint(idx, BodyMetricsCalculator.computeQuotientA(BioMetrIcs.vitals.vitals.getCirc().getWaistMinCircumCM(), dataPoint));
        }
        return null;
    }

    /**
     * Builds the third-scale data point (Fat% or circumference ratio) for the currently-viewed
     * "vital", or null if none applies.
     */
    private DataPoint buildFatPoint(int idx, double dataPoint)
    {
        switch(this.vitalKey)
        {
            case "prefMassKG":
                return new DataPoint(idx, BodyFat.fatFromBmi(BodyMetricsCalculator.bodyMassIndex(dataPoint, BioMetrIcs.vitals.vitals.getHeightCM()),
                        BioMetrIcs.vitals.vitals.getAgeYears(), BioMetrIcs.vitals.vitals.isMale()));
            case "prefHeightCM":
                return new DataPoint(idx, BodyFat.fatFromBmi(BodyMetricsCalculator.bodyMassIndex(BioMetrIcs.vitals.vitals.getMassKG(), dataPoint),
                        BioMetrIcs.vitals.vitals.getAgeYears(), BioMetrIcs.vitals.vitals.isMale()));
            case "prefWaistMinCircumCM":
                return new DataPoint(idx, BodyMetricsCalculator.computeRatioA(BioMetrIcs.vitals.vitals.getHeightCM(), dataPoint));
            case "prefWaistNavelCircumCM":
                return new DataPoint(idx, BodyMetricsCalculator.computeRatioB(BioMetrIcs.vitals.vitals.getHeightCM(), dataPoint));
            case "prefHipsCircumCM":
                return new DataPoint(idx, BodyMetricsCalculator.computeQuotientB(BioMetrIcs.vitals.vitals.getCirc().getWaistNavelCircumCM(), dataPoint));
        }
        return null;
    }


    /**
     * Builds the "newBMI" data point for the currently-viewed "vital", or null if none applies.
     */
    private DataPoint buildBmiPoint(int idx, double dataPoint) {
        switch (this.vitalKey) {
            case "prefMassKG":
                return new DataPoint(idx, BodyMetricsCalculator.newBodyMassIndex(dataPoint, BioMetrIcs.vitals.vitals.getHeightCM()));
            case "prefHeightCM":
                return new DataPoint(idx, BodyMetricsCalculator.newBodyMassIndex(BioMetrIcs.vitals.vitals.getMassKG(), dataPoint));
        }
        return null;
    }
}
