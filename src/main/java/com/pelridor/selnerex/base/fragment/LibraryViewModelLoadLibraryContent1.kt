package com.pelridor.selnerex.base.fragment
