package com.syneno.snapcial.template
