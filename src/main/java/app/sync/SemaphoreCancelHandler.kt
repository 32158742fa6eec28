/*
 * For any Throwable, passes waiter.c to semaphore.e. Every kind except 0 first stores waiter.c
 * through sa.d_2.h.
 */
package app.sync

class SemaphoreCancelHandler(
    private val semaphore: sa.d_2,
    private val waiter: sa.c_2,
    private val kind: Int,
): (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit {
        when(kind){
            0 ->{
                semaphore.e(waiter.c)
            }else ->{
            sa.d_2.h.set(semaphore, waiter.c)
            semaphore.e(waiter.c)
            }
        }
    }

}
