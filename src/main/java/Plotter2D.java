/*
 * Draws the phase of a radial complex function as a gray-scale map: each sample radius is swept
 * around a full circle of 1000 angles, and each resulting point is coloured by the argument of its
 * value. The constructor finds the smallest and largest argument first, because createChart reads
 * min and max to set the GrayPaintScale range. It then builds the dataset and chart and installs
 * them in a panel.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.GrayPaintScale;
import org.jfree.chart.renderer.PaintScale;
import org.jfree.chart.renderer.xy.XYBlockRenderer;
import org.jfree.data.xy.DefaultXYZDataset;
import org.jfree.data.xy.XYZDataset;

public class Plotter2D extends JFrame {
 public JFreeChart getChart() {
  return chart;
 }

 private JFreeChart chart;
 private double min, max;

 public Plotter2D(String title) {
  super(title);
 }

 public Plotter2D(String title, TabulatedFunction source, int width, int height) {
  this(title);
  // The first point seeds both bounds, so an empty source fails here.
  min = source.getPointY(0).arg();
  max = min;

  for (FunctionPoint tmp : source) {
   if (min > (tmp.getY().arg())) {
    min = tmp.getY().arg();
   }

   if (max < (tmp.getY().arg())) {
    max = tmp.getY().arg();
   }
  }

  XYZDataset dataset = createDataset(source);
  chart = createChart(dataset);

  ChartPanel chartPanel = new ChartPanel(chart);
  chartPanel.setPreferredSize(new Dimension(width, height));
  setContentPane(chartPanel);
 }
 private JFreeChart createChart(final XYZDataset dataset) {
  final ValueAxis xAxis = new NumberAxis("");
  xAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
  xAxis.setLowerMargin(0.0);
  xAxis.setUpperMargin(0.0);

  final NumberAxis yAxis = new NumberAxis("");
  yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
  yAxis.setLowerMargin(0.0);
  yAxis.setUpperMargin(0.0);

  final XYBlockRenderer renderer = new XYBlockRenderer();
  PaintScale scale = new GrayPaintScale(min, max);
  renderer.setPaintScale(scale);

  final XYPlot plot = new XYPlot(dataset, xAxis, yAxis, renderer);
  plot.setBackgroundPaint(Color.lightGray);
  plot.setDomainGridlinesVisible(false);
  plot.setRangeGridlinePaint(Color.white);

  final JFreeChart chart = new JFreeChart("2D phase plot", plot);
  chart.removeLegend();
  chart.setBackgroundPaint(Color.white);
  return chart;
 }
 private static XYZDataset createDataset(TabulatedFunction source) {
  // The dataset holds 3 × n × 1000 doubles, one triple per radius and angle.
  int part = 1000;
  double h = 2 * Math.PI / part;
  int n = source.getPointsCount();

  double[][] sourceXYZ = new double[3][n * part];
  double alpha = 0;
  // maxRadius is the largest x rounded to a whole number; adding it shifts coordinates toward
  // non-negative values before the factor 10. For example, x = 3, maxRadius 5 and angle 0 give the
  // point (80, 50).
  long maxRadius = Math.round(source.getPointX(0));

  for (FunctionPoint point : source) {
   if (point.getX() > maxRadius) {
    maxRadius = Math.round(point.getX());
   }
  }

  double scale = 10;
  for (int i = 0; i < part; i++) {
   for (int j = 0; j < n; j++) {
    sourceXYZ[0][j + n * i] = (source.getPointX(j) * Math.cos(alpha) + maxRadius) * scale;
    sourceXYZ[1][j + n * i] = (source.getPointX(j) * Math.sin(alpha) + maxRadius) * scale;
    // Z is the argument, which the block renderer maps to a gray level between min and max.
    sourceXYZ[2][j + n * i] = source.getPointY(j).arg();
   }

   alpha += h;
  }

  final DefaultXYZDataset dataset = new DefaultXYZDataset();
  dataset.addSeries("", sourceXYZ);

  return dataset;
 }
}
