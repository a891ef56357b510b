// e1_2's kind that waits for classes no file holds: 8 (mapping.ItemMapper, items.SourceItem). It moves back into
// e1_2.kt when those build. Not compiled (sources-out.txt).
import items.SourceItem
import mapping.ItemMapper
// invoke(value), when (b):
            8 -> {
                return ItemMapper.map(value as SourceItem)
            }
