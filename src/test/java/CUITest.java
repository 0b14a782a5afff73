/*
 * Drives CUI.main end to end by feeding a scripted answer string to System.in and capturing
 * System.out. Before each test a Gaussian table is saved through FileIO as "gauss", and each
 * script's first answer names that file. After a dialogue the tests check the printed prompts and
 * figures, read back the .gr files the run saved, and for the regularization run check the plot
 * windows it opened.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jfree.data.xy.XYDataset;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the program as a user does: typed answers on System.in, a source file in the working
 * directory (target/ under Surefire).
 */
public class CUITest {
 /**
  * 21 points at 0.1 spacing give a source grid from r = 0 to r = 2.
  */
 private static final int COUNT = 21;
 private TabulatedFunction source;

 @Before
 public void writeSource() throws Exception {
  source = new ListTabulatedFunction();
  source.setComment("gauss test");
  for (int i = 0; i < COUNT; i++) {
   double r = 0.1 * i;
   // Samples exp(−πr²) as purely real values.
   source.addPoint(new FunctionPoint(r, new Complex(Math.exp(-Math.PI * r * r))));
  }
  FileIO.write("gauss", source);
 }

 /**
  * Runs main with no arguments on the swapped streams. The finally block restores both streams so
  * a failing run does not leave later tests reading the byte buffer. Output is captured as UTF-8
  * so the Cyrillic prompts compare equal, then split into lines.
  */
 private static List<String> dialogue(String answers) throws Exception {
  InputStream in = System.in;
  PrintStream out = System.out;
  ByteArrayOutputStream printed = new ByteArrayOutputStream();
  try {
   System.setIn(new ByteArrayInputStream(answers.getBytes(StandardCharsets.UTF_8)));
   System.setOut(new PrintStream(printed, true, "UTF-8"));
   CUI.main(new String[0]);
  } finally {
   System.setIn(in);
   System.setOut(out);
  }
  return Arrays.asList(printed.toString("UTF-8").split("\n"));
 }

 private void assertSourceGrid(TabulatedFunction saved, int count) {
  assertEquals(source.getComment(), saved.getComment());
  assertEquals(count, saved.getPointsCount());
  for (int i = 0; i < count; i++) {
   // A tolerance is used because 0.1·i is not exact in binary and the grid has passed through a
   // file.
   assertEquals(0.1 * i, saved.getPointX(i), 1e-9);
  }
 }

 @Test
 public void simpleThenAdaptiveAdditiveRunsSaveAndStop() throws Exception {
  // Old outputs are deleted so the reads below see only files from this run.
  new File("simple.gr").delete();
  new File("additive.gr").delete();
  List<String> lines = dialogue("gauss\n0\n2\ny\nn\ny\nsimple\nagain\n1\n1\nn\n0.5\nn\ny\nadditive\nn\n");

  // The lines between the error prompt and the plots prompt are the printed error figures; this
  // run prints two, and none may be negative.
  int from = lines.indexOf("Выводить ошибку?(y/n)") + 1;
  int to = lines.indexOf("Показать графики?(y/n)");
  assertEquals(2, to - from);
  for (String figure : lines.subList(from, to)) {
   assertTrue(Double.parseDouble(figure) >= 0);
  }
  // The restart prompt appears once per run, and the final "n" leaves it as the last line.
  assertEquals(2, lines.stream().filter("Начать заново?(y/n)"::equals).count());
  assertEquals("Начать заново?(y/n)", lines.get(lines.size() - 1));

  assertSourceGrid(FileIO.read("simple.gr"), COUNT);
  assertSourceGrid(FileIO.read("additive.gr"), COUNT);
 }

 @Test
 public void regularizationExtendsTheGridAndShowsPlots() throws Exception {
  new File("regular.gr").delete();
  // Frames that already exist are recorded so only windows opened by this run are counted.
  List<Frame> before = Arrays.asList(Frame.getFrames());
  dialogue("gauss\n2\n1\nn\n0.5\n0.2\n1.5\ny\ny\nregular\nn\n");

  // Math.round(21 × 1.5f) = Math.round(31.5f) = 32 points.
  int count = Math.round(COUNT * 1.5f);
  TabulatedFunction saved = FileIO.read("regular.gr");
  // The saved grid keeps 0.1 spacing, so its 32 points reach r = 3.1, past the source's end at 2.
  assertSourceGrid(saved, count);

  List<Frame> plots = new ArrayList<>(Arrays.asList(Frame.getFrames()));
  plots.removeAll(before);
  try {
   assertEquals(2, plots.size());
   for (Frame plot : plots) {
    assertTrue(plot.isVisible());
    if (plot instanceof Plotter1D) {
     // The amplitude chart has a source series of 21 items and a result series of 32 items whose
     // last y is the modulus of the saved last point.
     XYDataset amplitudes = ((Plotter1D) plot).getChart().getXYPlot().getDataset();
     assertEquals(2, amplitudes.getSeriesCount());
     assertEquals(COUNT, amplitudes.getItemCount(0));
     assertEquals(count, amplitudes.getItemCount(1));
     assertEquals(saved.getPointY(count - 1).abs(), amplitudes.getYValue(1, count - 1), 1e-9);
    } else {
     assertTrue(plot instanceof Plotter2D);
     // The other window holds 1000 items per grid point, so 32000 here.
     assertEquals(1000 * count, ((Plotter2D) plot).getChart().getXYPlot().getDataset().getItemCount(0));
    }
   }
   // One window of each plotter class.
   assertFalse(plots.get(0).getClass().equals(plots.get(1).getClass()));
  } finally {
   // Windows are disposed even when an assertion fails, so they don't pile up across tests.
   for (Frame plot : plots) {
    plot.dispose();
   }
  }
 }
}
