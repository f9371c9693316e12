/*
 * Supplies a `Random` by handing out the calling thread's `ThreadLocalRandom` on each access.
 */
package app.random

import app.base.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource: RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
