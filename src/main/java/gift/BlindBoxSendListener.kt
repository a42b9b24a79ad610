package gift

import com.pelridor.selnerex.ui.pay.GiftBottomSheetDialogDelegate

/**
 * The gift sheet's delegate for callers that also handle blind box sends (single and multi
 * receiver), which GiftBottomSheetDialogDelegate already declares.
 */
interface BlindBoxSendListener : GiftBottomSheetDialogDelegate
