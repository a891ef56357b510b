package upload

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.glue.MultiHandler
import app.parcel.Checks2
import app.runner.DispatchRunnable
import bf.v_2
import com.braze.ui.actions.brazeactions.steps.h_2
import components.CircularDependencyException
import components.ComponentKey
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.sqrt
import kotlin.text.f_2
import steps.ActionStep

/**
 * Pieces of CoreUtils moved aside, out of the build, until their library references are mended;
 * they join CoreUtils.kt again then.
 */
abstract class CoreUtils : h_2 {

    companion object {
        @JvmStatic
        fun v_2<*>.asFlow() = kotlinx.coroutines.flow.k_2.g(kotlinx.coroutines.rx2.f_2(this, null))

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun <TResult> h8.i<TResult>.await2(): TResult {
            // This blocks the caller, so it refuses to run on the main thread. A task for which
            // l() is already true returns without waiting.
            Checks2.checkNotMainThread("Must not be called on the main application thread")
            Checks2.checkThread()
            Checks2.checkNotNull(this, "Task must not be null")

            if (this.l()) {
                return getTaskResult(this) as TResult
            }

            // The same listener is registered through e, d and a. The call then waits on its latch
            // with no time limit.
            val listener = MultiHandler(17)
            val executor = h8.k_2.b

            e(executor, listener)
            d(executor, listener)
            a(executor, listener)

            (listener.latch as CountDownLatch).await()

            return getTaskResult(this) as TResult
        }

        /**
         * Waits for the task to complete or times out after the specified amount of time.
         *
         * @param timeout the maximum time to wait
         * @param timeUnit the unit of [timeout]
         * @return the task result
         * @throws InterruptedException if the current thread was interrupted while waiting
         * @throws TimeoutException     if the timeout occurred while waiting for completion
         * @throws ExecutionException   if the task failed
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun <TResult :Any> h8.i<TResult>.awaitTimeout(
            timeout: Long,
            timeUnit: TimeUnit?
        ): TResult {
            Checks2.checkNotMainThread("Must not be called on the main application thread")
            Checks2.checkThread()
            Checks2.checkNotNull(this, "Task must not be null")
            Checks2.checkNotNull(timeUnit, "TimeUnit must not be null")

            if (this.l()) {
                return getTaskResult(this) as TResult
            }

            val listener = MultiHandler(17)
            val executor = h8.k_2.b
            e(executor, listener)
            d(executor, listener)
            a(executor, listener)

            // await returns false when the time runs out. Nothing here cancels the task.
            if (!(listener.latch as CountDownLatch).await(timeout, timeUnit)) {
                throw TimeoutException("Timed out waiting for Task")
            }

            return getTaskResult(this) as TResult
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: h8.i<*>): Any? {
            // Checked in this order: m() returns the value from i(), k() raises
            // CancellationException, and anything else wraps h() in ExecutionException.
            if (task.m()) {
                return task.i()
            }

            if (task.k()) {
                throw CancellationException("Task is already canceled")
            }

            throw ExecutionException(task.h())
        }

        @JvmStatic
        fun callTask(executor: Executor, callable: Callable<*>): h8.o_2 {
            Checks2.checkNotNull(executor, "Executor must not be null")
            val taskCompletionSource = h8.o_2()

            executor.execute(DispatchRunnable(7, taskCompletionSource, callable))

            return taskCompletionSource
        }

        @JvmStatic
        fun completedTask(result: Any?): h8.o_2 {
            val task = h8.o_2()
            task.q(result)
            return task
        }

        @JvmStatic
        fun validateGraph(components: ArrayList<s9.a_2>) {
            val requiredDependenciesCount = components.size
            val keys = HashMap<ComponentKey, HashSet<s9.i>>(requiredDependenciesCount)
            for (c in components) {
                val node = s9.i(c)
                for (type in c.a) {
                    // d == 0 marks a single provider. Its key flag is false, and a second provider
                    // of that same key throws.
                    val isSingle = c.d == 0
                    val key: ComponentKey = ComponentKey(type, !isSingle)
                    if (!keys.containsKey(key)) {
                        keys[key] =HashSet<s9.i>()
                    }
                    val nodes = keys[key]
                    if (nodes!!.isNotEmpty() && isSingle) {
                        throw IllegalArgumentException("Multiple components provide $type.")
                    }
                    nodes.add(node)
                }
            }

            for (nodes in keys.values) {
                for (node in nodes) {
                    for (dependency in node.a.b) {
                        // Only dependencies with c == 0 form edges. A dependency that has no
                        // provider is skipped, not reported.
                        if (dependency.c == 0) {
                            val componentKey: ComponentKey = ComponentKey(
                                dependency.a,
                                dependency.b == 2
                            )
                            val dependencyNodes: Set<s9.i> =
                                keys.get(componentKey) ?: continue
                            for (dependencyNode in dependencyNodes) {
                                // b collects what a node depends on, and c collects the nodes that
                                // depend on it.
                                node.b.add(dependencyNode)
                                dependencyNode.c.add(node)
                            }
                        }
                    }
                }
            }

            // A component that provides several types sits in several sets but is one node, so
            // this set counts it once.
            val nodes = HashSet<s9.i>()
            for (provided in keys.values) {
                nodes.addAll(provided)
            }

            val mainQueue: HashSet<s9.i> = HashSet<s9.i>()
            for (elem in nodes) {
                // The walk starts from nodes that nothing depends on. A node joins the queue once
                // its last dependent has been removed.
                if (elem.c.isEmpty()) {
                    mainQueue.add(elem)
                }
            }

            var visitedNodes = 0
            while (mainQueue.isNotEmpty()) {
                val node = mainQueue.iterator().next()
                mainQueue.remove(node)

                visitedNodes++
                for (dependent in node.b) {
                    dependent.c.remove(node)
                    if (dependent.c.isEmpty()) {
                        mainQueue.add(dependent)
                    }
                }
            }

            // Fewer visits than components means there is a cycle. If A and B depend on each
            // other, neither is queued, visits stay at 0 of 2, and both are reported.
            if (visitedNodes != components.size) {
                val components = ArrayList<s9.a_2>()
                for (node in nodes) {
                    // Only left-over nodes that have both a dependency and a dependent are listed.
                    if (node.c.isNotEmpty() && node.b.isNotEmpty()) {
                        components.add(node.a)
                    }
                }
                throw CircularDependencyException(components)
            }
        }

        // Writes the bytes of [value] from startIndex up to endIndex as pairs of hex digit bytes
        @JvmStatic
        fun encodeBytes(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
            var nextPosition: Int
            var byteValue: Int
            var position = dstOffset
            // Indices count bytes from the most significant. startIndex 0 with endIndex 8 writes
            // all 8 bytes as 16 output bytes. An endIndex of startIndex or less writes nothing.
            var shiftIndex = 7 - startIndex
            val lastShiftIndex = 8 - endIndex
            if (lastShiftIndex <= shiftIndex) {
                while (true) {
                    byteValue = ((value shr (shiftIndex shl 3)) and 255).toInt()
                    val hexPair = f_2.a[byteValue]
                    val secondPosition = position + 1
                    // Each table entry packs two output bytes, and the upper one is written first.
                    dst[position] = (hexPair shr 8).toByte()
                    nextPosition = secondPosition + 1
                    dst[secondPosition] = hexPair.toByte()
                    if (shiftIndex == lastShiftIndex) {
                        break
                    }
                    shiftIndex--
                    position = nextPosition
                }
            }
        }

    }

    /**
     * Subclasses allow every step unless they override this.
     */
    open fun canRun(step: ActionStep): Boolean {
        return true
    }

    abstract fun accept(value: String)
}
