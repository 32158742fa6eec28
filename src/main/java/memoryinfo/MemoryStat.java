package memoryinfo;

/**
 * The RAM figures of the memory screen (system.LoadingDialog.getMemoryInfo()): total, used and
 * free memory, the used share as "NN%", the low-memory state and the low-memory threshold.
 */
public enum MemoryStat {
    TOTAL,
    USED,
    FREE,
    PERCENTAGE,
    LOW_MEMORY,
    THRESHOLD
}
