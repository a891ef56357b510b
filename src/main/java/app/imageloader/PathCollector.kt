package app.imageloader

import com.zhihu.matisse.filter.Filter
import java.io.File

/** Written from MatisseLauncher, which adds it to the picker's filters: only files that can be read are offered. */
class PathCollector : Filter() {
    override fun accept(path: String): Boolean = File(path).canRead()
}
