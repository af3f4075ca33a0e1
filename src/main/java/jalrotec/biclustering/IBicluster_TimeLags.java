package jalrotec.biclustering;

/**
 * A bicluster whose genes show its pattern shifted in time, each by its own lag.
 */
public interface IBicluster_TimeLags {

    public int[] getTimeLags();

    public int getMaxTimeLag();

    public int getMinTimeLag();

    public String[][] getAllConditionsNames();

    public char[][] getBiclusterSymbolicMatrixWithLags();

    public float[][] getBiclusterExpressionMatrixWithLags();
}
