/*
 * Accepts a file when the regex matches anywhere in its name (not its path), e.g. "log" accepts
 * backup.log.gz.
 */
package app.util2

import java.io.File
import java.io.FileFilter

/**
 *
 * 按正则表达式过滤
 */
class RegexFileFilter
/**
 *
 * 初始化，记录正则[Regex]
 *
 *
 * @param regex 正则
 */
(val regex: Regex) : FileFilter {

    override fun accept(file: File): Boolean {
        val name = file.name
        return regex.containsMatchIn(name)
    }

}
