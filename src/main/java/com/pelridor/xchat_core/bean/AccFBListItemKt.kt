package com.pelridor.xchat_core.bean
