package illness.technical.often.nine;

/** The chart a marker chart is linked with, as the marker chart keeps it. */
public interface ChartLink {
}
