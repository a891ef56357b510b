// RxCallbackAdapter branches whose classes are not in the build yet (CallbackDispatcher,
// SourceMapper, BalanceResultMapper, InviteFriendResultHandler,
// UserActionFunction, InvitePhoneContactResultHandler, ProgramOverviewCallback). Each moves back into
// RxCallbackAdapter.kt when its classes build; until then its kind takes the BusinessViewModelAction
// branch and fails there. Not compiled (sources-out.txt).
import com.evdanor.itb.business.repository.CallbackDispatcher
// apply(value):
            2 -> (source as CallbackDispatcher).invoke(value)
            7 -> (source as CallbackDispatcher).invoke(value)
            9 -> (source as SourceMapper).invoke(value)
            10 -> (source as SourceMapper).invoke(value)
            23 -> (source as CallbackDispatcher).invoke(value)
// accept(value):
            3 -> (source as BalanceResultMapper).invoke(value)
            4 -> (source as InviteFriendResultHandler).invoke(value)
            5 -> (source as UserActionFunction).invoke(value)
            6 -> (source as InviteFriendResultHandler).invoke(value)
            11 -> (source as CallbackDispatcher).invoke(value)
            12 -> (source as InvitePhoneContactResultHandler).invoke(value)
            13 -> (source as InvitePhoneContactResultHandler).invoke(value)
            20 -> (source as ProgramOverviewCallback).invoke(value)
            21 -> (source as UserActionFunction).invoke(value)
            22 -> (source as ProgramOverviewCallback).invoke(value)
