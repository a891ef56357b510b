// c's branches that reach libraries' internals (internal or package-private members, synthetic lambda statics) or
// members the fragments don't hold, verbatim, with their imports. Not compiled (sources-out.txt); in c such an index
// fails with an error.
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.health.platform.client.impl.ipc.internal.DefaultExecutionTracker
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.android.material.R
import com.google.android.material.datepicker.DateFormatTextWatcher
import com.google.android.material.datepicker.UtcDates
import com.google.common.eventbus.SubscriberExceptionContext
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.messaging.o_2
import tasks.ResultCallback
import java.lang.reflect.InvocationTargetException
import java.util.Date
import eventbus.SubscriberInvoker
import org.greenrobot.eventbus.util.AsyncExecutor
// when(index){
            0->{
                TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, argument as Uri)
            }
            1->{
                ViewTransition.a(target as ViewTransition, argument as Array<View>)
            }
            3->{
                DefaultExecutionTracker.a(target as DefaultExecutionTracker, argument as SettableFuture<*>)
            }
            4->{
                DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            }
            5->{
                SimpleBasePlayer.p(target as SimpleBasePlayer, argument as ListenableFuture<*>)
            }
            8->{
                AudioRendererEventListener.EventDispatcher.l(target as AudioRendererEventListener.EventDispatcher, argument as String)
            }
            10->{
                BasePreloadManager.a(target as BasePreloadManager<*>, argument as MediaSource)
            }
            11->{
                SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, argument as SurfaceTexture)
            }
            12->{
                PlayerView.a(target as PlayerView, argument as Bitmap)
            }
            13->{
                `MultiInstanceInvalidationClient$callback$1`.a(target as MultiInstanceInvalidationClient, argument as Array<String>)
            }
            14->{
                // Here the argument is the executor and the target is the runnable, the reverse of
                // most branches.
                val executor = argument as TransactionExecutor
                TransactionExecutor.a(target as Runnable, executor)
            }
            15->{
                InAppMessageImmersiveBaseView.a(target as InAppMessageImmersiveBaseView, argument as View)
            }
            23->{
                (target as DateFormatTextWatcher).run {
                    val inputLayout=this.textInputLayout
                    val context = inputLayout.context
                    val tooltipText = context.getString(R.string.mtrl_picker_invalid_format)
                    val formatHint = String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_use),
                        (argument as String).replace(' ', '\u00A0')
                    )
                    // Today comes from the UTC calendar but is rendered with the watcher's own
                    // dateFormat, so the example matches the expected input format.
                    val todayString = UtcDates.getTodayCalendar().timeInMillis.let {
                        dateFormat.format(Date(it)).replace(' ', '\u00A0')
                    }
                    val exampleFormatHint =
                        String.format(
                            context.getString(R.string.mtrl_picker_invalid_format_example), todayString
                        )
                    // The error shows three lines: the invalid-format message, the expected
                    // pattern and an example using today's date.
                    inputLayout.error = tooltipText + "\n" + formatHint + "\n" + exampleFormatHint
                    this.onInvalidDate()
                }

            }
            24->{
                val source = target as o_2
                (argument as ResultCallback<Any?>).run {
                    // The callback receives either the result or the exception. Only Exception is
                    // caught, so an Error thrown by source.a() escapes run.
                    try {
                        setResult(source.a())
                    } catch (e: Exception) {
                        setException(e)
                    }
                }


            }
            25->{
                FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)
            }
            28->{
                val invoker = target as SubscriberInvoker
                try {
                    invoker.invokeSubscriberMethod(argument)
                } catch (e: InvocationTargetException) {
                    val bus = invoker.bus
                    bus.handleSubscriberException(
                        e.cause,
                        SubscriberExceptionContext(bus, argument, invoker.target, invoker.method)
                    )
                }
            }
            else->{
                AsyncExecutor.a(target as AsyncExecutor, argument as AsyncExecutor.RunnableEx)
            }
