/*
 * Shows a Compose form, hosted in a fragment, for creating a new community group or editing an
 * existing one. newInstance packs a group's fields into arguments, onCreate copies them into the
 * view model's brief and input states, and Content observes those states to draw the header, the
 * image area, the name and description fields and the private/public tabs. Edits flow back through
 * the view model's setters. The image comes from a permission request, then the picker, then
 * onActivityResult writing the chosen path. View model flags drive dialogs for errors, progress
 * and a photo hint, and a saved flag navigates back.
 */
package com.evdanor.itb.business.ui.community

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import app.callbacks2.adjustWindowForInput
import coil.compose.AsyncImage
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.CreateGroupViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.google.android.gms.internal.play_billing.k0_2
import com.evdanor.itb.common.entities.Group
import com.selrovan.compose.widgets.ConfirmDialog
import com.selrovan.compose.widgets.LoadingIndicatorDialog
import com.selrovan.compose.widgets.LottieDialog
import com.selrovan.compose.widgets.showOutlinedInput
import navigation.navigateBack
import app.imageloader.MatisseLauncher
import org.koin.androidx.viewmodel.ext.android.viewModel
import textutil.codePointLength
import theme2.AppTypography2 as AppTypography
import theme2.ProvideQuabetroTheme as CommunityTheme
import theme2.ThemeDefaults

class CreateGroupFragment : CoreFragment(-1) {
    /**
     * Resolved lazily through Koin and shared by the composables and the lifecycle callbacks, so
     * every part of the screen reads and writes the same state.
     */
    val viewModel: CreateGroupViewModel by viewModel()
    /**
     * Resolves to the MatisseLauncher object on first use; the same instance opens the picker and
     * later reads the chosen path in onActivityResult.
     */
    private val imagePicker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MatisseLauncher }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments come from newInstance; if there are none, the view model keeps whatever state
        // it already has.
        arguments?.let { bundle ->
            val model = viewModel
            // A missing key falls back to an empty string, which the isNullOrEmpty checks below
            // treat as "nothing to prefill".
            val id = bundle.getString("id", "")
            val name = bundle.getString("name", "")
            val description = bundle.getString("description", "")
            val logoUrl = bundle.getString("logoUrl", "")
            val isPublic = bundle.getBoolean("isPublic", true)
            // The brief always receives all five values, even empty ones, so a form opened for a
            // new group carries an empty id.
            model.groupBrief.apply {
                this.id = id
                this.name = name
                this.description = description
                this.logo = logoUrl
                this.isPublic = isPublic
            }
            // Only non-empty values overwrite the inputs, so a new group starts with the view
            // model's own initial field values.
            if (!name.isNullOrEmpty()) {
                model.nameInput.value = TextFieldValue(name)
            }
            if (!description.isNullOrEmpty()) {
                model.descriptionInput.value = TextFieldValue(description)
            }
            if (!logoUrl.isNullOrEmpty()) {
                model.imageState.value = logoUrl
            }
            // loadingState holds the private flag: it is the inverse of isPublic. The default
            // isPublic of true therefore gives false and selects the public tab.
            model.loadingState.value = !isPublic
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle rather than the fragment's. A
            // view rebuilt after a back-stack return gets a fresh composition, while the view
            // model keeps the entered values.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent { CommunityTheme { this@CreateGroupFragment.Content() } }
        }
    }

    @Composable
    fun Content() {
        val modifier = Modifier
        // Each collectAsState subscribes to a view model flow and recomposes Content when that
        // value changes.
        val name by viewModel.nameInput.collectAsState()
        val description by viewModel.descriptionInput.collectAsState()
        val image by viewModel.imageState.collectAsState()
        // Read as the private flag, matching how onCreate fills loadingState; creatingState, read
        // below as showPrivate, controls the photo hint dialog.
        val isPrivate by viewModel.loadingState.collectAsState()
        val validName by viewModel.nameValid.collectAsState()
        val validDescription by viewModel.descriptionValid.collectAsState()
        val imageHighlight by viewModel.checkedState.collectAsState()
        val readyToSubmit by viewModel.submitEnabled.collectAsState()
        val errorMessage by viewModel.errorState.collectAsState()
        val showPrivate by viewModel.creatingState.collectAsState()

        // The picker opens only when every requested permission is granted. If any one is denied,
        // the tap does nothing and no message is shown.
        val privacyLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { permissions ->
                if (permissions.all { it.value }) {
                    // Passes REQUEST_CODE_CHOOSE so that onActivityResult can recognise the
                    // picker's result.
                    imagePicker.openMatisse(this, REQUEST_CODE_CHOOSE, true, false, 1)
                }
            }
        )

        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The first two arguments switch between create and update wording, based on whether
            // the group id is empty. The boolean is true only when the name has at least 2 code
            // points and the description has 2 to 200. For example, the name "Al" with a 201-point
            // description gives false. These lengths are read from the current input values on
            // each recomposition.
            k0_2.b(
                stringResource(if (viewModel.isGroupIdEmpty()) R.string.create_group else R.string.update_group),
                stringResource(if (viewModel.isGroupIdEmpty()) R.string.text_create else R.string.community_update).uppercase(),
                viewModel.nameInput.value.text.codePointLength() >= 2
                        && viewModel.descriptionInput.value.text.codePointLength() >= 2
                        && viewModel.descriptionInput.value.text.codePointLength() <= 200,
                { navigateBack() },
                { viewModel.createGroup() }
            )
            ImageSection(
                modifier = modifier,
                highlighted = imageHighlight,
                image = image,
                onAddImage = {
                    privacyLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                }
            )
            FormFields(
                modifier = modifier,
                name = name,
                description = description,
                isPrivate = isPrivate,
                validName = validName,
                validDescription = validDescription,
                onNameChange = { viewModel.setUpNameInput(it) },
                onDescriptionChange = { viewModel.setUpDescriptionInput(it) },
                onTabSelected = { viewModel.setUpLoadingState(it) }
            )
        }

        val saved by viewModel.savedState.collectAsState()
        // Keyed on saved, so the effect runs again each time the flag changes and navigates back
        // once it turns true.
        LaunchedEffect(saved) { if (saved) navigateBack() }

        // A null or empty message shows no dialog. Confirming hands the message to clearError.
        errorMessage?.takeIf { s -> s.isNotEmpty() }?.let { msg ->
            ConfirmDialog(title = msg, onConfirm = { viewModel.clearError() })
        }

        if (readyToSubmit) {
            // The label follows the same empty-id test as the header.
            LoadingIndicatorDialog(if (viewModel.isGroupIdEmpty()) "Creating" else "Updating") {
                viewModel.createGroup()
            }
        }

        if (showPrivate) {
            // Both callbacks set creatingState to false, so either way of closing the dialog hides
            // it.
            LottieDialog(
                Modifier,
                Modifier,
                R.raw.add_photo_animation,
                R.string.community_group_photo_title,
                R.string.community_group_photo_content,
                R.string.got_it,
                { viewModel.creatingState.value = false },
                { viewModel.creatingState.value = false },
            )
        }
    }

    @Composable
    fun ImageSection(
        modifier: Modifier,
        highlighted: Boolean,
        image: String?,
        onAddImage: () -> Unit,
    ) {
        val shape = MaterialTheme.shapes.small
        // The border appears only while highlighted, as 1 dp of gray. Otherwise it is 0 dp and
        // transparent, so the layout size is the same either way.
        val strokeWidth = if (highlighted) 1.dp else 0.dp
        val strokeColor = if (highlighted) ThemeDefaults.disabledGray else Color.Transparent
        val isDarkTheme = !MaterialTheme.colors.isLight
        val onTextColor = if (isDarkTheme) ThemeDefaults.outlineGray else ThemeDefaults.buttonBackground

        Box(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 200.dp)
                .composed { clickable(onClick = onAddImage) }
                .background(MaterialTheme.colors.primary),
            contentAlignment = Alignment.Center
        ) {
            // image may be a logo URL passed in from onCreate or a local path from the picker.
            // Both are handed to AsyncImage as its model.
            if (!image.isNullOrEmpty()) {
                AsyncImage(
                    modifier = Modifier.height(200.dp),
                    model = image,
                    contentDescription = null
                )
            } else {
                Row(
                    modifier = Modifier
                        .background(color = MaterialTheme.colors.surface, shape = shape)
                        .border(width = strokeWidth, color = strokeColor, shape = shape)
                        .padding(horizontal = 32.dp, vertical = 28.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_camera),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = onTextColor
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    Text(
                        text = stringResource(R.string.add_image),
                        color = onTextColor,
                        fontFamily = AppTypography.avenirFamily,
                    )
                }
            }
        }
    }

    @Composable
    fun GroupTypeTabs(
        modifier: Modifier,
        isPrivate: Boolean,
        onTabSelected: (Boolean) -> Unit,
    ) {
        // Index 0 is private and 1 is public, matching the order in which createGroupLabel emits
        // its tabs. Reordering the tabs requires changing this mapping too.
        val selectedIndex = if (isPrivate) 0 else 1
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier
                .clip(MaterialTheme.shapes.large)
                .heightIn(min = 54.dp),
            backgroundColor = MaterialTheme.colors.surface,
            indicator = { tabPositions -> tabIndicator(Modifier, tabPositions, selectedIndex) },
            tabs = { createGroupLabel(isPrivate, onTabSelected) },
        )
    }

    /** The type tabs' labels: private first, then public; a tap reports whether private was chosen. */
    @Composable
    fun createGroupLabel(isPrivate: Boolean, onTabSelected: (Boolean) -> Unit) {
        Tab(selected = isPrivate, onClick = { onTabSelected(true) }, text = { Text(stringResource(R.string.private_group)) })
        Tab(selected = !isPrivate, onClick = { onTabSelected(false) }, text = { Text(stringResource(R.string.public_group)) })
    }

    @Composable
    fun FormFields(
        modifier: Modifier,
        name: TextFieldValue,
        description: TextFieldValue,
        isPrivate: Boolean,
        validName: Boolean,
        validDescription: Boolean,
        onNameChange: (TextFieldValue) -> Unit,
        onDescriptionChange: (TextFieldValue) -> Unit,
        onTabSelected: (Boolean) -> Unit,
    ) {
        Column(
            modifier = modifier
                .background(MaterialTheme.colors.background)
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(start = 30.dp, top = 7.dp, bottom = 7.dp),
                text = stringResource(R.string.group_name_required).uppercase(),
                style = AppTypography.avenirMedium().copy(color = ThemeDefaults.themedContentColor())
            )
            showOutlinedInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 50.dp)
                    .padding(horizontal = 20.dp),
                value = name,
                onValueChange = onNameChange,
                isError = validName,
                placeholderValue = stringResource(R.string.group_name_placeholder),
                singleLine = true,
                imeAction = ImeAction.Next,
            )

            Spacer(modifier = Modifier.heightIn(min = 20.dp))
            Text(
                modifier = Modifier.padding(start = 30.dp, top = 7.dp, bottom = 7.dp),
                text = stringResource(R.string.group_description_required).uppercase(),
                style = AppTypography.avenirMedium().copy(color = ThemeDefaults.themedContentColor()),
            )
            showOutlinedInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp)
                    .padding(horizontal = 20.dp),
                value = description,
                onValueChange = { onDescriptionChange(it) },
                isError = validDescription,
                placeholderValue = stringResource(R.string.enter_description_placeholder),
            )
            Text(
                modifier = Modifier.padding(start = 30.dp, top = 7.dp, bottom = 7.dp),
                text = stringResource(
                    R.string.description_remaining_characters,
                    200 - description.text.codePointLength()
                ),
                style = AppTypography.avenirMedium().copy(
                    color = if (MaterialTheme.colors.isLight) ThemeDefaults.accentBlue else ThemeDefaults.onPrimaryText
                )
            )

            Spacer(modifier = Modifier.heightIn(min = 20.dp))
            GroupTypeTabs(
                modifier = modifier.padding(horizontal = 20.dp),
                isPrivate = isPrivate,
                onTabSelected = onTabSelected,
            )

            // The private notice appears only while the private tab is selected, so switching to
            // public removes it along with its spacer.
            if (isPrivate) {
                Spacer(modifier = Modifier.heightIn(min = 20.dp))
                Text(
                    modifier = Modifier.padding(start = 30.dp, top = 7.dp, bottom = 7.dp),
                    text = stringResource(R.string.community_group_private_content),
                    style = AppTypography.avenirMedium().copy(color = ThemeDefaults.accentBlue)
                )
            }
        }
    }

    @Composable
    fun tabIndicator(
        modifier: Modifier,
        tabPositions: List<TabPosition>,
        tabIndex: Int
    ) {
        // One transition animates both edges toward the selected tab's position. Animating each
        // edge separately lets the width change smoothly when the tabs differ in size.
        val transition = updateTransition(tabIndex, label = "Tab indicator")
        // A non-bouncy spring keeps the pill from overshooting past the tab edges.
        val indicatorLeft by transition.animateDp(
            transitionSpec = {
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium)
            },
            label = "Indicator left",
            targetValueByState = { tabPositions[it].left }
        )
        val indicatorRight by transition.animateDp(
            transitionSpec = {
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium)
            },
            label = "Indicator right",
            targetValueByState = { tabPositions[it].right }
        )

        // wrapContentSize anchors the box at the bottom-start corner, and offset then slides it to
        // the animated left edge. For example, with tabs spanning 0–150 dp and 150–300 dp, moving
        // to public animates left from 0 to 150 and right from 150 to 300. The width stays 150
        // throughout, and the 10 dp padding insets the pill inside that span.
        Box(
            modifier = modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.BottomStart)
                .offset(x = indicatorLeft)
                .width(indicatorRight - indicatorLeft)
                .padding(10.dp)
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = MaterialTheme.shapes.large
                )
                .fillMaxSize()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results carrying REQUEST_CODE_CHOOSE with RESULT_OK are handled; cancelled
        // picks leave the current image unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            viewModel.imageState.value = imagePicker.getSelectedPath(data!!)
            // Clearing checkedState removes the border highlight that ImageSection draws around
            // the empty placeholder.
            viewModel.checkedState.value = false
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on the first display, so the window and status-bar
        // setup is reapplied after the fragment returns to the foreground.
        adjustWindowForInput()
        // The stored dark-mode preference, defaulting to false, decides the status-bar look. The
        // same call runs in onViewCreated, so the look is set before the first resume as well.
        setLightStatusBars(viewModel.preferenceUtil.getBoolean("isDarkModeEnabled", false))
    }

    override fun onStop() {
        super.onStop()
        // The status bar look set in onResume is undone whenever the fragment stops.
        resetStatusBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the same status-bar look as onResume as soon as the view exists.
        setLightStatusBars(viewModel.preferenceUtil.getBoolean("isDarkModeEnabled", false))
    }

    companion object {
        /** The form for a new group, or for editing [group]. */
        fun newInstance(group: Group? = null) = CreateGroupFragment().apply {
            // With no group, the id is an empty string and isPublic is true. onCreate then leaves
            // the inputs unfilled, and the empty-id test selects the create wording.
            arguments = bundleOf("id" to (group?.id ?: ""), "name" to (group?.name ?: ""),
                "description" to (group?.description ?: ""), "logoUrl" to (group?.logo ?: ""), "isPublic" to (group?.isPublic ?: true))
        }

        /**
         * Links the openMatisse call in Content to the check in onActivityResult; both must use
         * this same value.
         */
        const val REQUEST_CODE_CHOOSE = 723
    }
}
