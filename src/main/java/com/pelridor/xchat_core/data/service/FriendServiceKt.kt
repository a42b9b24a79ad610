package com.pelridor.xchat_core.data.service
