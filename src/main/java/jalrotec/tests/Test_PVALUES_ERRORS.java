package jalrotec.tests;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;

import jalrotec.biclustering.BiclusteringInDiscretizedMatrix;
import jalrotec.biclustering.CCC_Bicluster;
import jalrotec.biclustering.DiscretizedExpressionMatrix;
import jalrotec.biclustering.E_CCC_Bicluster;
import jalrotec.biclustering.E_CCC_Biclustering;
import jalrotec.biclustering.ExpressionMatrix;
import jalrotec.biclustering.PostProcessedBiclusteringInDiscretizedMatrix;

/**
 * Fills symbolic matrices with uniformly random symbols, so every bicluster found in them occurs
 * by chance. It then counts how many randomly sampled biclusters still reach each p-value level.
 */
public class Test_PVALUES_ERRORS {
	//generates a matrix with random symbols
	public static char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int numRows, int numColumns, char[] alphabet) {
		char[][] symbolicMatrix=new char[numRows][numColumns];
		// Unseeded, so each call returns a different matrix. The alphabet must not be empty, or
		// nextInt throws.
		Random r=new Random();
		for (int i=0;i<numRows;i++)
			for (int j=0;j<numColumns;j++)
				symbolicMatrix[i][j]=alphabet[r.nextInt(alphabet.length)];
		return symbolicMatrix;
	}
	//generates a matrix with random symbols with a specific seed
	public static char[][] initializeSymbolicMatrixWithRandomExpressionSymbols(int numRows, int numColumns, char[] alphabet,long seed) {
		char[][] symbolicMatrix=new char[numRows][numColumns];
		// The same seed, sizes and alphabet always give the same matrix, which makes a run
		// repeatable.
		Random r=new Random(seed);
		for (int i=0;i<numRows;i++)
			for (int j=0;j<numColumns;j++)
				symbolicMatrix[i][j]=alphabet[r.nextInt(alphabet.length)];
		return symbolicMatrix;
	}
	//for a given vector with the p-values of the selected biclusters, computes an histogram
	public static ArrayList<ArrayList<Integer>> computeHistogram(double[] pvaluesSelectedBiclusters, int[] selectedBiclusters){
		//Each position keeps the set of indexes of biclusters whose p-value passes the corresponding level
		//For example, in position 0, we keep the set of indexes of biclusters that have p-value <= 1%
		//In position 1, we keep the set of indexes of biclusters that have p-value <= 5%
		//In position 2, we keep the set of indexes of biclusters that have p-value <= 10%
		//In position 3, we keep the set of indexes of biclusters that have p-value <= 20%
		//In position 4, we keep the set of indexes of biclusters that have p-value <= 30%
		//In position 5, we keep the set of indexes of biclusters that have p-value <= 40%
		//In position 6, we keep the set of indexes of biclusters that have p-value <= 50%
		//In position 7, we keep the set of indexes of biclusters that have p-value <= 60%
		//In position 8, we keep the set of indexes of biclusters that have p-value <= 70%
		//In position 9, we keep the set of indexes of biclusters that have p-value <= 80%
		//In position 10, we keep the set of indexes of biclusters that have p-value <= 90%
		//In position 11, we keep the set of indexes of biclusters that have p-value <= 100%
		ArrayList<ArrayList<Integer>> histogram=new ArrayList<ArrayList<Integer>>(0);
		// There are 12 positions, one per level in the list above. printHistogram_InfoInHistogram
		// labels its columns in this same order.
		for (int h=0;h<12;h++)
			histogram.add(new ArrayList<Integer>(0));
		// Reads exactly the first 1000 entries, so both arrays must hold at least 1000 values.
		// Entry i of the p-value array must belong to the bicluster index at entry i of the other
		// array.
		for (int i=0;i<1000;i++){
			// The histogram is cumulative. A bicluster lands in the bin of the first level it
			// passes and in every looser bin after it. For example, p=0.07 fails 0.01 and 0.05,
			// passes 0.1, and is added to positions 2 through 11. Bin sizes therefore never
			// decrease from position 0 to 11, and the order of these tests must stay ascending.
			if (pvaluesSelectedBiclusters[i]<=0.01){
				for (int h=0;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);		
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.05){
					for (int h=1;h<12;h++){
						histogram.get(h).add(selectedBiclusters[i]);							
					}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.1){
				for (int h=2;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.2){
				for (int h=3;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.3){
				for (int h=4;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.4){
				for (int h=5;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.5){
				for (int h=6;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.6){
				for (int h=7;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.7){
				for (int h=8;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.8){
				for (int h=9;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=0.9){
				for (int h=10;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
			else if  (pvaluesSelectedBiclusters[i]<=1.0){
				// A p-value above 1.0, or NaN, matches none of the branches and appears in no
				// position, not even the 100% one.
				for (int h=11;h<12;h++){
					histogram.get(h).add(selectedBiclusters[i]);							
				}
			}
		}
		// Each position holds bicluster indexes, not p-values. Take the size of a position to get
		// its count.
		return histogram;
	}
	
	//for a given histogram and set of biclusters, prints the histogram to the file filenameHistogram and detailed information about the biclusters that populated the histogram to the file filenameInfoInHistogram
	public static void printHistogram_InfoInHistogram(ArrayList<ArrayList<Integer>> histogram, E_CCC_Biclustering bic, int markovChainOrder, String filenameHistogram, String filenameInfoInHistogram) throws Exception{

		//print the histogram to a file
		PrintWriter outHistogram=new PrintWriter(new BufferedWriter(new FileWriter(filenameHistogram)));
		// The column labels must stay in the same order as the histogram positions.
		outHistogram.println("#1%\t#5%\t#10%\t#20%\t#30%\t#40%\t#50%\t#60%\t#70%\t#80%\t#90%\t#100%");
		// Writes the bin sizes on one line, tab-separated, with a trailing tab and no final
		// newline.
		for (int i=0;i<histogram.size();i++)
			outHistogram.print(histogram.get(i).size()+"\t");
		// Closing flushes the buffered writer; without it the file may stay empty.
		outHistogram.close();
		
		//print the bicluster populating the histogram to a file
		PrintWriter outHistogramInfo=new PrintWriter(new BufferedWriter(new FileWriter(filenameInfoInHistogram)));
		outHistogramInfo.println("_____________________________________________________________________");
		outHistogramInfo.println("SET OF BICLUSTERS IN  1 --> SET OF BICLUSTERS PASSING THE 1% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  2 --> SET OF BICLUSTERS PASSING THE 5% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  3 --> SET OF BICLUSTERS PASSING THE 10% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  4 --> SET OF BICLUSTERS PASSING THE 20% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  5 --> SET OF BICLUSTERS PASSING THE 30% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  6 --> SET OF BICLUSTERS PASSING THE 40% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  7 --> SET OF BICLUSTERS PASSING THE 50% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  8 --> SET OF BICLUSTERS PASSING THE 60% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN  9 --> SET OF BICLUSTERS PASSING THE 70% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN 10 --> SET OF BICLUSTERS PASSING THE 80% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN 11 --> SET OF BICLUSTERS PASSING THE 90% LEVEL");
		outHistogramInfo.println("SET OF BICLUSTERS IN 12 --> SET OF BICLUSTERS PASSING THE 100% LEVEL");
		outHistogramInfo.println("_____________________________________________________________________");
		// A bicluster is listed under every level it passes. One with p <= 0.01 appears in all 12
		// sections, and an index sampled twice appears twice per section.
		for (int i=0;i<histogram.size();i++){
			outHistogramInfo.println("_____________________________________________________________________");
			outHistogramInfo.println("SET OF BICLUSTERS IN #"+(i+1));
			outHistogramInfo.println("_____________________________________________________________________");
			for (int j=0;j<histogram.get(i).size();j++){
				int index=histogram.get(i).get(j);
				// Histogram entries are indexes into bic's own list, in its original order. bic
				// must be the same biclustering the indexes were sampled from, not the sorted
				// copy, or the wrong biclusters get listed.
				CCC_Bicluster b=bic.getBiclusters().get(index);
				// The p-value is computed again here with markovChainOrder. That order must match
				// the one used for sampling, or the printed values will not agree with the bins
				// they sit in.
				outHistogramInfo.println("BICLUSTER_ID =\t"+b.getID()+"\t"+"#ROWS =\t"+b.getNumberOfGenes()+"\t"+"#COLUMNS= \t"+b.getNumberOfConditions()+"\t"+ "PVALUE = \t"+b.getBiclusterPatternWithColumns_pValue(markovChainOrder));
			}
		}
		outHistogramInfo.close();
	}
	/**
	 * Builds three independent random matrices, finds their maximal biclusters, and samples three
	 * times from each, giving nine histogram files and nine info files. FileWriter truncates, so
	 * output files from an earlier run are overwritten.
	 */
	public static void main(String[] args) throws Exception {
		/*
		 * Remark: You need to use a tool to draw histograms
		 * in order to represent it graphically
		 */
		//Symbol Alphabet
		char[] alphabet={'D','N','U'};
		//Number of rows
		int numRows=500;
		//Number of columns
		int numColumns=50;
		
		//Matrix #1
		char[][] syntheticMatrix_1=new char[numRows][numColumns];
		//generates the matrix randomly
		syntheticMatrix_1=initializeSymbolicMatrixWithRandomExpressionSymbols(numRows,numColumns, alphabet);
		//writes the matrix to a file
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_1, '\t', "SYNTHETIC_MATRIX_Rows_"+numRows+"_Columns_"+numColumns+"_NO_PLANTED_BICLUSTERS_ERRORS_1.txt");
		//Matrix #2
		char[][] syntheticMatrix_2=new char[numRows][numColumns];
		//generates the matrix randomly
		syntheticMatrix_2=initializeSymbolicMatrixWithRandomExpressionSymbols(numRows,numColumns, alphabet);
		//writes the matrix to a file
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_2, '\t', "SYNTHETIC_MATRIX_Rows_"+numRows+"_Columns_"+numColumns+"_NO_PLANTED_BICLUSTERS_ERRORS_2.txt");
		//Matrix #3
		char[][] syntheticMatrix_3=new char[numRows][numColumns];
		//generates the matrix randomly
		syntheticMatrix_3=initializeSymbolicMatrixWithRandomExpressionSymbols(numRows,numColumns, alphabet);
		//writes the matrix to a file
		DiscretizedExpressionMatrix.writeSymbolicMatrixToFileTXT(syntheticMatrix_3, '\t', "SYNTHETIC_MATRIX_Rows_"+numRows+"_Columns_"+numColumns+"_NO_PLANTED_BICLUSTERS_ERRORS_3.txt");
		
		//Markov-Chain order
		int markovChainOrder=1;
		
		//First Symbolic Matrix
		//Create the Discretized Matrix
		ExpressionMatrix m_1=new ExpressionMatrix(new float[numRows][numColumns],null,null,null);
		// The float matrix holds only zeros. The symbols for biclustering come from
		// syntheticMatrix_1.
		DiscretizedExpressionMatrix dm_1=new DiscretizedExpressionMatrix(m_1,syntheticMatrix_1,alphabet,false);
		//computes all maximal E-CCC-Biclusters for the discretized matrix
		System.out.println("*BEGIN* COMPUTING MAXIMAL E-CCC-BICLUSTERS");
		//minimum of columns set to 1 to have no pruning
		E_CCC_Biclustering bic_1=new E_CCC_Biclustering(dm_1, 1);
		bic_1.computeBiclusters(false);
		System.out.println("*END* COMPUTING MAXIMAL E-CCC-BICLUSTERS\n");
		// This count is the range for the uniform sampling below.
		System.out.println("#MAXIMAL E-CCC-BICLUSTERS= "+bic_1.getNumberOfBiclusters()+"\n");
		//sort biclusters by p-value (ascending order)
		BiclusteringInDiscretizedMatrix bic_1_sorted=PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_1, markovChainOrder);
		//print the pattern of the sorted biclusters to a file
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_1_sorted, "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_ERRORS_SORTED_PATTERN_1.txt", markovChainOrder);
		//If one can test for 1000 biclusters sampled uniformly at random at each try
		//try #1
		int[] selectedBiclusters_1_1=new int[1000];
		double[] pvaluesSelectedBiclusters_1_1=new double[1000];
		// The generator is unseeded, so the samples and histograms differ on every run.
		Random r=new Random();
		for (int i=0;i<1000;i++){
			// Sampling is uniform and with replacement, so the same index can be drawn several
			// times and is counted each time. If no biclusters were found, nextInt(0) throws
			// IllegalArgumentException.
			int biclusterIndex=r.nextInt(bic_1.getNumberOfBiclusters());
			selectedBiclusters_1_1[i]=biclusterIndex;
			E_CCC_Bicluster b=(E_CCC_Bicluster)bic_1.getBiclusters().get(biclusterIndex);
			// The p-value goes to the same position i as its index. computeHistogram relies on
			// that pairing.
			pvaluesSelectedBiclusters_1_1[i]=b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		//computes the histogram
		ArrayList<ArrayList<Integer>> histogram_1_1=computeHistogram(pvaluesSelectedBiclusters_1_1,selectedBiclusters_1_1);
		//prints the histogram and the information about the biclusters that lead to that histogram
		printHistogram_InfoInHistogram(histogram_1_1, bic_1,markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_1_1.txt", "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_INFO_1_1.txt");
		//try #2
		int[] selectedBiclusters_1_2=new int[1000];
		double[] pvaluesSelectedBiclusters_1_2=new double[1000];
		// Each try gets a new unseeded generator, so the three tries on one matrix are independent
		// samples from the same set of biclusters.
		r=new Random();
		for (int i=0;i<1000;i++){
			int biclusterIndex=r.nextInt(bic_1.getNumberOfBiclusters());
			selectedBiclusters_1_2[i]=biclusterIndex;
			E_CCC_Bicluster b=(E_CCC_Bicluster)bic_1.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_1_2[i]=b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}	
		//computes the histogram
		ArrayList<ArrayList<Integer>> histogram_1_2=computeHistogram(pvaluesSelectedBiclusters_1_2,selectedBiclusters_1_2);
		//prints the histogram and the information about the biclusters that lead to that histogram		
		printHistogram_InfoInHistogram(histogram_1_2, bic_1,markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_1_2.txt", "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_INFO_1_2.txt");
		//try #3
		int[] selectedBiclusters_1_3=new int[1000];
		double[] pvaluesSelectedBiclusters_1_3=new double[1000];
		r=new Random();
		for (int i=0;i<1000;i++){
			int biclusterIndex=r.nextInt(bic_1.getNumberOfBiclusters());
			selectedBiclusters_1_3[i]=biclusterIndex;
			E_CCC_Bicluster b=(E_CCC_Bicluster)bic_1.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_1_3[i]=b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		//computes the histogram
		ArrayList<ArrayList<Integer>> histogram_1_3=computeHistogram(pvaluesSelectedBiclusters_1_3,selectedBiclusters_1_3);
		//prints the histogram and the information about the biclusters that lead to that histogram
		printHistogram_InfoInHistogram(histogram_1_3, bic_1,markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_1_3.txt", "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_INFO_1_3.txt");
		////////////////////////////////////////////////////////////////////
		//Second Symbolic Matrix
		//Create the Discretized Matrix
		ExpressionMatrix m_2=new ExpressionMatrix(new float[numRows][numColumns],null,null,null);
		// Same procedure as for the first matrix, applied to the second independent random matrix.
		DiscretizedExpressionMatrix dm_2=new DiscretizedExpressionMatrix(m_2,syntheticMatrix_2,alphabet,false);
		//computes all maximal E-CCC-Biclusters for the discretized matrix
		System.out.println("*BEGIN* COMPUTING MAXIMAL E-CCC-BICLUSTERS");
		//minimum of columns set to 1 to have no pruning
		E_CCC_Biclustering bic_2=new E_CCC_Biclustering(dm_2, 1);
		bic_2.computeBiclusters(false);
		System.out.println("*END* COMPUTING MAXIMAL E-CCC-BICLUSTERS\n");
		System.out.println("#MAXIMAL E-CCC-BICLUSTERS= "+bic_2.getNumberOfBiclusters()+"\n");
		//sort biclusters by p-value (ascending order)
		BiclusteringInDiscretizedMatrix bic_2_sorted=PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_2, markovChainOrder);
		//print the pattern of the sorted biclusters to a file
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_2_sorted, "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_ERRORS_SORTED_PATTERN_2.txt", markovChainOrder);
		//If one can test for 1000 biclusters sampled uniformly at random at each try
		//try #1
		int[] selectedBiclusters_2_1=new int[1000];
		double[] pvaluesSelectedBiclusters_2_1=new double[1000];
		r=new Random();
		for (int i=0;i<1000;i++){
			int biclusterIndex=r.nextInt(bic_2.getNumberOfBiclusters());
			selectedBiclusters_2_1[i]=biclusterIndex;
			E_CCC_Bicluster b=(E_CCC_Bicluster)bic_2.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_2_1[i]=b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		//computes the histogram
		ArrayList<ArrayList<Integer>> histogram_2_1=computeHistogram(pvaluesSelectedBiclusters_2_1,selectedBiclusters_2_1);
		//prints the histogram and the information about the biclusters that lead to that histogram		
		printHistogram_InfoInHistogram(histogram_2_1, bic_2,markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_2_1.txt", "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_INFO_2_1.txt");
		//try #2
		int[] selectedBiclusters_2_2=new int[1000];
		double[] pvaluesSelectedBiclusters_2_2=new double[1000];
		r=new Random();
		for (int i=0;i<1000;i++){
			int biclusterIndex=r.nextInt(bic_2.getNumberOfBiclusters());
			selectedBiclusters_2_2[i]=biclusterIndex;
			E_CCC_Bicluster b=(E_CCC_Bicluster)bic_2.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_2_2[i]=b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		//computes the histogram
		ArrayList<ArrayList<Integer>> histogram_2_2=computeHistogram(pvaluesSelectedBiclusters_2_2,selectedBiclusters_2_2);
		//prints the histogram and the information about the biclusters that lead to that histogram		
		printHistogram_InfoInHistogram(histogram_2_2, bic_2,markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_2_2.txt", "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_INFO_2_2.txt");
		//try #3
		int[] selectedBiclusters_2_3=new int[1000];
		double[] pvaluesSelectedBiclusters_2_3=new double[1000];
		r=new Random();
		for (int i=0;i<1000;i++){
			int biclusterIndex=r.nextInt(bic_2.getNumberOfBiclusters());
			selectedBiclusters_2_3[i]=biclusterIndex;
			E_CCC_Bicluster b=(E_CCC_Bicluster)bic_2.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_2_3[i]=b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		//computes the histogram
		ArrayList<ArrayList<Integer>> histogram_2_3=computeHistogram(pvaluesSelectedBiclusters_2_3,selectedBiclusters_2_3);
		//prints the histogram and the information about the biclusters that lead to that histogram		
		printHistogram_InfoInHistogram(histogram_2_3, bic_2,markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_2_3.txt", "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_INFO_2_3.txt");
		///////////////////////////////////////////////////////////////
		//Third Symbolic Matrix
		//Create the Discretized Matrix
		ExpressionMatrix m_3=new ExpressionMatrix(new float[numRows][numColumns],null,null,null);
		// Same procedure as for the first matrix, applied to the third independent random matrix.
		DiscretizedExpressionMatrix dm_3=new DiscretizedExpressionMatrix(m_3,syntheticMatrix_3,alphabet,false);
		//computes all maximal E-CCC-Biclusters for the discretized matrix
		System.out.println("*BEGIN* COMPUTING MAXIMAL E-CCC-BICLUSTERS");
		//minimum of columns set to 1 to have no pruning
		E_CCC_Biclustering bic_3=new E_CCC_Biclustering(dm_3, 1);
		bic_3.computeBiclusters(false);
		System.out.println("*END* COMPUTING MAXIMAL E-CCC-BICLUSTERS\n");
		System.out.println("#MAXIMAL E-CCC-BICLUSTERS= "+bic_3.getNumberOfBiclusters()+"\n");
		//sort biclusters by p-value (ascending order)
		BiclusteringInDiscretizedMatrix bic_3_sorted=PostProcessedBiclusteringInDiscretizedMatrix.new_sort_BiclusterPatternWithColumns_pValue_ASC(bic_3, markovChainOrder);
		//print the pattern of the sorted biclusters to a file
		PostProcessedBiclusteringInDiscretizedMatrix.print_BiclustersGeneNamesPattern_ToFile(bic_3_sorted, "SYNTHETIC_MATRIX_MAXIMAL_BICLUSTERS_ERRORS_SORTED_PATTERN_3.txt", markovChainOrder);
		//If one can test for 1000 biclusters sampled uniformly at random at each try
		//try #1
		int[] selectedBiclusters_3_1=new int[1000];
		double[] pvaluesSelectedBiclusters_3_1=new double[1000];
		r=new Random();
		for (int i=0;i<1000;i++){
			int biclusterIndex=r.nextInt(bic_3.getNumberOfBiclusters());
			selectedBiclusters_3_1[i]=biclusterIndex;
			E_CCC_Bicluster b=(E_CCC_Bicluster)bic_3.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_3_1[i]=b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		//computes the histogram
		ArrayList<ArrayList<Integer>> histogram_3_1=computeHistogram(pvaluesSelectedBiclusters_3_1,selectedBiclusters_3_1);
		//prints the histogram and the information about the biclusters that lead to that histogram		
		printHistogram_InfoInHistogram(histogram_3_1, bic_3,markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_3_1.txt", "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_INFO_3_1.txt");
		//try #2
		int[] selectedBiclusters_3_2=new int[1000];
		double[] pvaluesSelectedBiclusters_3_2=new double[1000];
		r=new Random();
		for (int i=0;i<1000;i++){
			int biclusterIndex=r.nextInt(bic_3.getNumberOfBiclusters());
			selectedBiclusters_3_2[i]=biclusterIndex;
			E_CCC_Bicluster b=(E_CCC_Bicluster)bic_3.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_3_2[i]=b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		//computes the histogram
		ArrayList<ArrayList<Integer>> histogram_3_2=computeHistogram(pvaluesSelectedBiclusters_3_2,selectedBiclusters_3_2);
		//prints the histogram and the information about the biclusters that lead to that histogram		
		printHistogram_InfoInHistogram(histogram_3_2, bic_3,markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_3_2.txt", "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_INFO_3_2.txt");
		//try #3
		int[] selectedBiclusters_3_3=new int[1000];
		double[] pvaluesSelectedBiclusters_3_3=new double[1000];
		r=new Random();
		for (int i=0;i<1000;i++){
			int biclusterIndex=r.nextInt(bic_3.getNumberOfBiclusters());
			selectedBiclusters_3_3[i]=biclusterIndex;
			E_CCC_Bicluster b=(E_CCC_Bicluster)bic_3.getBiclusters().get(biclusterIndex);
			pvaluesSelectedBiclusters_3_3[i]=b.getBiclusterPatternWithColumns_pValue(markovChainOrder);
		}
		//computes the histogram
		ArrayList<ArrayList<Integer>> histogram_3_3=computeHistogram(pvaluesSelectedBiclusters_3_3,selectedBiclusters_3_3);
		//prints the histogram and the information about the biclusters that lead to that histogram
		printHistogram_InfoInHistogram(histogram_3_3, bic_3,markovChainOrder, "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_3_3.txt", "SYNTHETIC_MATRIX_HISTOGRAM_ERRORS_INFO_3_3.txt");
	}
}
