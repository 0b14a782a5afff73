/*
 * A window whose content is a line chart of |y| against x for the source and the approximation,
 * built in the constructor. The points become two XYSeries, which form the dataset, and the chart
 * is wrapped in a panel of the requested preferred size. The caller still has to pack and show the
 * frame.
 */
import java.awt.Dimension;

import javax.swing.JFrame;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class Plotter1D extends JFrame {
 private JFreeChart chart;

 public Plotter1D(String title) {
  super(title);
 }

 public Plotter1D(String title, TabulatedFunction source, TabulatedFunction approximation, int width, int height) {
  this(title);

  XYDataset dataset = createDataset(source, approximation);
  // chart is set only by this constructor, so a frame built with the title-only constructor
  // returns null from getChart.
  chart = createChart(dataset);

  ChartPanel chartPanel = new ChartPanel(chart);
  chartPanel.setPreferredSize(new Dimension(width, height));
  setContentPane(chartPanel);
 }

 private XYDataset createDataset(TabulatedFunction source, TabulatedFunction approximation) {
  XYSeriesCollection dataset = new XYSeriesCollection();
  XYSeries sourceAmplitude = new XYSeries("Source amplitude");
  XYSeries approximationAmplitude = new XYSeries("Approximation amplitude");

  for (FunctionPoint tmp : source) {
   sourceAmplitude.add(tmp.getX(), tmp.getY().abs());
  }

  dataset.addSeries(sourceAmplitude);

  for (FunctionPoint tmp : approximation) {
   approximationAmplitude.add(tmp.getX(), tmp.getY().abs());
  }

  dataset.addSeries(approximationAmplitude);

  return dataset;
 }

 private JFreeChart createChart(XYDataset dataset) {
  // Empty title, axis labels X and Value, vertical orientation, with legend and tooltips but no
  // URLs.
  return ChartFactory.createXYLineChart(
          "",
          "X",
          "Value",
          dataset,
          PlotOrientation.VERTICAL,
          true,
          true,
          false
  );
 }

 public JFreeChart getChart() {
  return chart;
 }
}
