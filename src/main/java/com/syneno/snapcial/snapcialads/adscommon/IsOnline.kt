package com.syneno.snapcial.snapcialads.adscommon
