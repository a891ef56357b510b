// e1_2's kinds that wait for classes no file holds: 2 and 7 (Koin 2's registration API: beans.BeanDefinition/Kind,
// instances.SingletonFactory/NewInstanceFactory, qualifiers.QualifierHolder, and menu.MenuStore), 8 (mapping.ItemMapper,
// items.SourceItem). They move back into e1_2.kt when those build. Not compiled (sources-out.txt).
import beans.BeanDefinition
import beans.Kind
import com.selrovan.calculator.CalculatorViewModel
import com.selrovan.mainmenu.mainmenu.MainMenuViewModel
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
import com.selrovan.tracker.glp1.GLPBannerRepository
import app.di2.DefinitionInvoker
import instances.NewInstanceFactory
import instances.SingletonFactory
import items.SourceItem
import mapping.ItemMapper
import menu.MenuStore
import qualifiers.QualifierHolder
import app.registry.InstanceRegistry
// invoke(value), when (b):
            2 -> {
                val registry = value as InstanceRegistry
                val qualifier = QualifierHolder.defaultQualifier
                val secondaryTypes = emptyList<Nothing>()
                // MenuStore is registered with SingletonFactory. The three view models use
                // NewInstanceFactory and Kind.Factory, so each lookup builds a new one.
                val singletonDefinition = BeanDefinition(qualifier, MenuStore::class, DefinitionInvoker(10), Kind.Singleton, secondaryTypes)
                registry.registerFactory(SingletonFactory(singletonDefinition, 0))
                val mainMenuDefinition = BeanDefinition(qualifier, MainMenuViewModel::class, DefinitionInvoker(11), Kind.Factory, secondaryTypes)
                registry.registerFactory(NewInstanceFactory(mainMenuDefinition, 0))
                val shortcutDefinition = BeanDefinition(qualifier, ShortcutSelectorViewModel::class, DefinitionInvoker(12), Kind.Factory, secondaryTypes)
                registry.registerFactory(NewInstanceFactory(shortcutDefinition, 0))
                val calculatorDefinition = BeanDefinition(qualifier, CalculatorViewModel::class, DefinitionInvoker(13), Kind.Factory, secondaryTypes)
                registry.registerFactory(NewInstanceFactory(calculatorDefinition, 0))
                return Unit
            }
            7 -> {
                val registry = value as InstanceRegistry
                val qualifier = QualifierHolder.defaultQualifier
                val definition = BeanDefinition(qualifier, GLPBannerRepository::class, DefinitionInvoker(14), Kind.Singleton, emptyList<Nothing>())
                registry.registerFactory(SingletonFactory(definition, 0))
                return Unit
            }
            8 -> {
                return ItemMapper.map(value as SourceItem)
            }
