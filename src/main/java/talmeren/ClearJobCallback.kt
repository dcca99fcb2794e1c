/*
 * Completion handler that nulls one job field of the view model, chosen by index: 0 talmeRenJob, 1
 * saveJob, any other value navigationJob; the Throwable is ignored.
 */
package talmeren

class ClearJobCallback(
    private val owner: TalmeRenInputViewModel,
    private val index:Int
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        when(this.index){
            0 ->{
                owner.talmeRenJob = null
            }
            1 -> {
                owner.saveJob = null
            }
            else -> {
                owner.navigationJob = null
            }
        }
    }
}
